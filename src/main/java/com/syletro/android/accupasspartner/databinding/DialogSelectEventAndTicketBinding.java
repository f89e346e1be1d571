package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the event-and-ticket picker: close icon, content area, search field, separate event and
 * ticket layouts, and three labels.
 */
public final class DialogSelectEventAndTicketBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ConstraintLayout eventLayout;

    @NonNull
    public final ConstraintLayout ticketLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView confirmText;

    /**
     * Argument order matters. The two ConstraintLayouts and three TextViews share types, so
     * swapped arguments still compile but bind the wrong views.
     */
    public DialogSelectEventAndTicketBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeIcon, @NonNull RelativeLayout contentLayout,
            @NonNull EditText searchEdit, @NonNull ConstraintLayout eventLayout,
            @NonNull ConstraintLayout ticketLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.searchEdit = searchEdit;
        this.eventLayout = eventLayout;
        this.ticketLayout = ticketLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
