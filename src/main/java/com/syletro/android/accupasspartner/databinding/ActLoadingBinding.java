package com.syletro.android.accupasspartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no child views. Only the root layout is kept, and getRoot returns it.
 */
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
}
