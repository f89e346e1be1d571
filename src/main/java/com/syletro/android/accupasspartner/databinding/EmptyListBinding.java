/*
 * Binds the empty_list layout, a ConstraintLayout root with an icon and a text view. bind checks
 * that empty_icon and empty_text both exist and throws NullPointerException naming the first
 * missing one; inflate builds the tree and calls bind, and other bindings call bind on an included
 * empty_list view.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syletro.android.accupasspartner.R;

public final class EmptyListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptyText;

    public EmptyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyIcon,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    @NonNull
    public static EmptyListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception can name whichever view was not found.
        int id;
        missingId: {
            id = R.id.empty_icon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon != null) {
                id = R.id.empty_text;
                TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                if (emptyText != null) {
                    return new EmptyListBinding((ConstraintLayout)rootView, emptyIcon, emptyText);
                }
            }
            break missingId;
        }
        // Example: if empty_icon exists but empty_text does not, id is R.id.empty_text and
        // getResourceName turns it into that view's full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind receives the layout root; addView attaches it afterwards when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
