package com.syletro.android.accupasspartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root layout and its ComposeView. getRoot hands the host the root, not the ComposeView.
 */
public final class ActivityAuthorizedVerificationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    public ActivityAuthorizedVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
