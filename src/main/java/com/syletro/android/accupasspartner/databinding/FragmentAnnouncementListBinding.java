/*
 * Binds the fragment_announcement_list layout: a ConstraintLayout root with one ComposeView found
 * by compose_view. inflate creates the tree, optionally attaches it, and delegates to bind;
 * getRoot returns the root.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import com.syletro.android.accupasspartner.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAnnouncementListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    public FragmentAnnouncementListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back unattached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false the inflater returns the layout's root instead of parent, which is
        // what bind expects; addView covers the attach case.
        View root = inflater.inflate(R.layout.fragment_announcement_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnnouncementListBinding bind(@NonNull View rootView) {
        // bind fails with ClassCastException if the root is not a ConstraintLayout.
        return new FragmentAnnouncementListBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.compose_view));
    }
}
