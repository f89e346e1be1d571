package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Root LinearLayout plus one ComposeView. Both are kept unchanged, and getRoot returns the layout.
 */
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
}
