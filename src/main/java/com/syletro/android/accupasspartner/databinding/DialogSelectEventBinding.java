package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Root LinearLayout plus one ComposeView. getRoot returns the layout that holds it.
 */
public final class DialogSelectEventBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    public DialogSelectEventBinding(@NonNull LinearLayout rootView,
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
