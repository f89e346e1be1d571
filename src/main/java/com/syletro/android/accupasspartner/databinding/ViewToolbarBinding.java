/*
 * Gives typed access to the toolbar and its back button from view_toolbar, either by inflating
 * that layout or by binding a view that contains both IDs. The root is kept as a plain View, so
 * bind accepts any root type.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletro.android.accupasspartner.R;

/**
 * The toolbar, bound from inside the screen that includes view_toolbar.
 */
public final class ViewToolbarBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageView backButton;

    public ViewToolbarBinding(@NonNull View rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated detached, with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens only through addView below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarBinding bind(@NonNull View rootView) {
        // The cast to View is a no-op; nothing narrows the root's type here.
        return new ViewToolbarBinding((View) rootView,
                ViewBindings.findChildViewById(rootView, R.id.toolbar),
                ViewBindings.findChildViewById(rootView, R.id.back_button));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
