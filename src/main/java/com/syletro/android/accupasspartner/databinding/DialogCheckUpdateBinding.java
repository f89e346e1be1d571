/*
 * Holds ready-made references with no inflate or bind, so whoever creates it must find each view
 * first and pass it in constructor order.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the update dialog; CheckUpdateDialog looks them up itself.
 */
public final class DialogCheckUpdateBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvFirstAction;

    @NonNull
    public final TextView tvSecondAction;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so TextView calls do not apply to it.
     */
    @NonNull
    public final View divider;

    /**
     * Stores what it gets and checks nothing; two TextViews swapped here stay swapped.
     */
    public DialogCheckUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDescription,
            @NonNull TextView tvFirstAction, @NonNull TextView tvSecondAction,
            @NonNull TextView tvTitle, @NonNull View divider) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvFirstAction = tvFirstAction;
        this.tvSecondAction = tvSecondAction;
        this.tvTitle = tvTitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given as rootView.
        return rootView;
    }
}
