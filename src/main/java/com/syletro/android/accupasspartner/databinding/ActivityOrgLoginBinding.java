package com.syletro.android.accupasspartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root ConstraintLayout is bound. getRoot returns it, and no child views are exposed.
 */
public final class ActivityOrgLoginBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ActivityOrgLoginBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
