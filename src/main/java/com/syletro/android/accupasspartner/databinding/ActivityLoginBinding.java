package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root FrameLayout is bound, and no child views are exposed.
 */
public final class ActivityLoginBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public ActivityLoginBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
