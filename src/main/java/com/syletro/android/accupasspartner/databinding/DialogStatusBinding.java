/*
 * Binds the dialog_status layout: a ConstraintLayout root plus the tv_description TextView, with
 * inflate producing the tree and bind wrapping it. bind also looks up status_layout and passes it
 * to the constructor; the binding's fields are the root and tvDescription.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import com.syletro.android.accupasspartner.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogStatusBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDescription;

    public DialogStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout statusLayout, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout root for bind; attachment, if asked
        // for, is the addView below.
        View root = inflater.inflate(R.layout.dialog_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStatusBinding bind(@NonNull View rootView) {
        // Lookups happen in parameter order, status_layout then tv_description, and each result is
        // cast to the matching parameter type.
        return new DialogStatusBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.status_layout),
                ViewBindings.findChildViewById(rootView, R.id.tv_description));
    }
}
