/*
 * Carries references built elsewhere, as there is no inflate or bind; the constructor stores them
 * and getRoot hands back the ConstraintLayout root.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the one-action dialog; OneActionDialog looks them up itself. The root is also clRoot.
 */
public final class DialogOneActionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as FrameLayout, a container callers can add views to.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * The three TextViews share a type, so their order here decides which field each view lands
     * in; passing tvTitle where tvDescription belongs compiles unnoticed.
     */
    public DialogOneActionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
            @NonNull ImageView ivIcon, @NonNull ConstraintLayout clRoot, @NonNull TextView tvAction,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivIcon = ivIcon;
        this.clRoot = clRoot;
        this.tvAction = tvAction;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root given to the constructor.
        return rootView;
    }
}
