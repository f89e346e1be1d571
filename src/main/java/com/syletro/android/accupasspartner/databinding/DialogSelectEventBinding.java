/*
 * Binds the dialog_select_event layout, a LinearLayout root holding one ComposeView under
 * compose_view. inflate builds the tree and delegates to bind, and getRoot returns the root kept
 * by bind.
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

    @NonNull
    public static DialogSelectEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returning the layout root instead of parent requires attach false here; addView handles
        // the attach case.
        View root = inflater.inflate(R.layout.dialog_select_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectEventBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout root is not a LinearLayout; compose_view is the
        // only child looked up.
        return new DialogSelectEventBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.compose_view));
    }
}
