/*
 * Wraps fragment_my, whose FrameLayout root holds one ComposeView: inflate builds the layout, bind
 * finds that view by id, and getRoot returns the root.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletro.android.accupasspartner.R;

/**
 * My profile page, drawn in Compose.
 */
public final class FragmentMyBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child the binding exposes; its content is set by the caller.
     */
    @NonNull
    public final ComposeView composeView;

    public FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout's root; attaching to parent
        // follows when asked.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            // parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentMyBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.compose_view));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
