/*
 * Binds the act_loading layout, which exposes only its ConstraintLayout root; inflate builds the
 * tree and passes it to bind, and getRoot returns that root.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import com.syletro.android.accupasspartner.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActLoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ActLoadingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here; attachment, when asked for, happens
        // through addView.
        View root = inflater.inflate(R.layout.act_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLoadingBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, the
        // only way bind can fail here.
        return new ActLoadingBinding((ConstraintLayout) rootView);
    }
}
