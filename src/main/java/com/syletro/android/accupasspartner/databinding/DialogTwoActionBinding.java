/*
 * Keeps references supplied by its creator, with no inflate or bind of its own; getRoot returns
 * the ConstraintLayout root.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syletro.android.accupasspartner.widget.RoundConstraintLayout;

/**
 * Views of the two-action dialog; TwoActionDialog looks them up itself. The root is also
 * layoutRoot.
 */
public final class DialogTwoActionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the icon view; the binding sets no image on it.
     */
    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as RoundConstraintLayout, so that class's own methods are reachable without a cast.
     */
    @NonNull
    public final RoundConstraintLayout layoutContent;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvFirstAction;

    @NonNull
    public final TextView tvSecondAction;

    @NonNull
    public final TextView tvTitle;

    /**
     * Four TextViews arrive in a row, so only their order tells the title, description and two
     * actions apart; a swap compiles but binds the wrong views.
     */
    public DialogTwoActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull RoundConstraintLayout layoutContent, @NonNull ConstraintLayout layoutRoot,
            @NonNull TextView tvDescription, @NonNull TextView tvFirstAction,
            @NonNull TextView tvSecondAction, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.layoutContent = layoutContent;
        this.layoutRoot = layoutRoot;
        this.tvDescription = tvDescription;
        this.tvFirstAction = tvFirstAction;
        this.tvSecondAction = tvSecondAction;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same root on every call.
        return rootView;
    }
}
