/*
 * Binds the bottom_sheet_verify_ticket_hint layout, a ConstraintLayout root around a single
 * ComposeView found by compose_view. inflate creates and optionally attaches the tree before
 * delegating to bind; bind alone wraps a tree that already exists.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import com.syletro.android.accupasspartner.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetVerifyTicketHintBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    public BottomSheetVerifyTicketHintBinding(@NonNull ConstraintLayout rootView,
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
    public static BottomSheetVerifyTicketHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root comes back detached and
        // without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetVerifyTicketHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; the attachToParent check that follows does that
        // via addView.
        View root = inflater.inflate(R.layout.bottom_sheet_verify_ticket_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetVerifyTicketHintBinding bind(@NonNull View rootView) {
        // The lookup result is passed straight to the constructor, so the view under compose_view
        // must be a ComposeView.
        return new BottomSheetVerifyTicketHintBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.compose_view));
    }
}
