/*
 * Binds the dialog_select_event_and_ticket layout: a LinearLayout root with a close icon, a
 * RelativeLayout content area, a search EditText, event and ticket ConstraintLayouts, and title,
 * subtitle and confirm TextViews. inflate builds the tree and passes it to bind, which looks each
 * child up by id and stores them in constructor order.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import com.syletro.android.accupasspartner.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
     * Nine arguments with repeated types: the two ConstraintLayouts and the three TextViews can be
     * swapped without a compile error, so bind's argument order must match these ids.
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

    @NonNull
    public static DialogSelectEventAndTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attachment, so the dialog root has no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectEventAndTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false makes inflate return the layout root, not parent, which bind's LinearLayout
        // cast relies on; addView then attaches if asked.
        View root = inflater.inflate(R.layout.dialog_select_event_and_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectEventAndTicketBinding bind(@NonNull View rootView) {
        // Example: title_text, subtitle_text and confirm_text are looked up in that order and land
        // in titleText, subtitleText and confirmText; each lookup's result is cast to its
        // parameter type.
        return new DialogSelectEventAndTicketBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.close_icon),
                ViewBindings.findChildViewById(rootView, R.id.content_layout),
                ViewBindings.findChildViewById(rootView, R.id.search_edit),
                ViewBindings.findChildViewById(rootView, R.id.event_layout),
                ViewBindings.findChildViewById(rootView, R.id.ticket_layout),
                ViewBindings.findChildViewById(rootView, R.id.title_text),
                ViewBindings.findChildViewById(rootView, R.id.subtitle_text),
                ViewBindings.findChildViewById(rootView, R.id.confirm_text));
    }
}
