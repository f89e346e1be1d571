/*
 * Binds the activity_org_login layout, keeping only its ConstraintLayout root in the rootLayout
 * field; inflate builds the tree and passes it to bind, and getRoot returns rootLayout.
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

public final class ActivityOrgLoginBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityOrgLoginBinding(@NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityOrgLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrgLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached even when a parent is given; the following addView
        // attaches it if requested.
        View root = inflater.inflate(R.layout.activity_org_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrgLoginBinding bind(@NonNull View rootView) {
        // Nothing beneath the root is looked up, so the cast to ConstraintLayout is the only way
        // bind can fail.
        return new ActivityOrgLoginBinding((ConstraintLayout) rootView);
    }
}
