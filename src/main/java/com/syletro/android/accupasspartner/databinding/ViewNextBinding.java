/*
 * Binds the single next text of view_next into the parent it is inflated into; the layout's views
 * are merged into that parent, so the parent itself serves as root.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syletro.android.accupasspartner.R;

/**
 * The main button's text, merged into the NextTextView that inflates it.
 */
public final class ViewNextBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvNext;

    /** The same text view, under the name the feedback screen reads. */
    @NonNull
    public final TextView nextText;

    public ViewNextBinding(@NonNull View rootView, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.tvNext = tvNext;
        this.nextText = tvNext;
    }

    @NonNull
    public static ViewNextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent this two-argument inflate attaches the inflated views to parent,
        // and it is the parent that bind then searches for tv_next.
        inflater.inflate(R.layout.view_next, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewNextBinding bind(@NonNull View rootView) {
        return new ViewNextBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.tv_next));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the parent given to inflate, not a view of the layout.
        return rootView;
    }
}
