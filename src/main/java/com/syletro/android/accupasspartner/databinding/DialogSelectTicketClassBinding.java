/*
 * Binds the dialog_select_ticket_class layout, a LinearLayout root with one ComposeView at
 * compose_view. Both inflate forms route through bind, and getRoot returns that LinearLayout.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import com.syletro.android.accupasspartner.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class DialogSelectTicketClassBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    public DialogSelectTicketClassBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectTicketClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectTicketClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false here keeps the return value the layout's root; the addView step below
        // attaches it when requested.
        View root = inflater.inflate(R.layout.dialog_select_ticket_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectTicketClassBinding bind(@NonNull View rootView) {
        // The root cast to LinearLayout fails with ClassCastException for a different root type;
        // compose_view is the only child looked up.
        return new DialogSelectTicketClassBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.compose_view));
    }
}
