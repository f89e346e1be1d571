/*
 * Gives typed access to the views of one ticket card, built from the item_ticket_detail layout.
 * Inflating goes through bind, which casts the root to LinearLayout and fetches seven text views
 * and five linear layouts by ID, so callers fill text and containers without lookups of their own.
 * The binding holds only the view references, and one instance belongs to one inflated card.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletro.android.accupasspartner.R;

/**
 * One ticket of an order: holder, verify items, messages, history and the check-in button.
 */
public final class ItemTicketDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTicketName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvOrderTicketId;

    @NonNull
    public final LinearLayout layoutVerifyItems;

    @NonNull
    public final LinearLayout layoutMessage;

    @NonNull
    public final LinearLayout layoutHistory;

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final LinearLayout layoutAction;

    @NonNull
    public final TextView tvAction;

    /**
     * Parameters run in the same order as the lookups in bind, so both must change together when a
     * view is added.
     */
    public ItemTicketDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvCount, @NonNull TextView tvTicketName, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvEmail, @NonNull TextView tvOrderTicketId, @NonNull LinearLayout layoutVerifyItems, @NonNull LinearLayout layoutMessage, @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutAction, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvCount = tvCount;
        this.tvTicketName = tvTicketName;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvEmail = tvEmail;
        this.tvOrderTicketId = tvOrderTicketId;
        this.layoutVerifyItems = layoutVerifyItems;
        this.layoutMessage = layoutMessage;
        this.layoutHistory = layoutHistory;
        this.layoutStatus = layoutStatus;
        this.layoutAction = layoutAction;
        this.tvAction = tvAction;
    }

    @NonNull
    public static ItemTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The short form inflates without a parent, so the root gets default layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left false here and done by addView below, so a parent given only for
        // layout params is not changed; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_ticket_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTicketDetailBinding bind(@NonNull View rootView) {
        // The fourteen views reach the constructor by position, and several share a type, so
        // swapping two lookups still compiles but binds the wrong view, for example tv_phone into
        // tvName.
        return new ItemTicketDetailBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tv_title),
                ViewBindings.findChildViewById(rootView, R.id.tv_count),
                ViewBindings.findChildViewById(rootView, R.id.tv_ticket_name),
                ViewBindings.findChildViewById(rootView, R.id.tv_name),
                ViewBindings.findChildViewById(rootView, R.id.tv_phone),
                ViewBindings.findChildViewById(rootView, R.id.tv_email),
                ViewBindings.findChildViewById(rootView, R.id.tv_order_ticket_id),
                ViewBindings.findChildViewById(rootView, R.id.layout_verify_items),
                ViewBindings.findChildViewById(rootView, R.id.layout_message),
                ViewBindings.findChildViewById(rootView, R.id.layout_history),
                ViewBindings.findChildViewById(rootView, R.id.layout_status),
                ViewBindings.findChildViewById(rootView, R.id.layout_action),
                ViewBindings.findChildViewById(rootView, R.id.tv_action));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the card's LinearLayout, the same view that was passed to bind.
        return rootView;
    }
}
