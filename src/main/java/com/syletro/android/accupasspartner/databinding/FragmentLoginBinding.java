/*
 * Holds the login landing's three views: inflate builds fragment_login, bind finds each by id
 * below the LinearLayout root, and getRoot returns that root.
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
 * Login landing: organizer login, staff QR login and the terms text.
 */
public final class FragmentLoginBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Both login choices are LinearLayouts, not buttons; any click handling is set on them by the
     * caller.
     */
    @NonNull
    public final LinearLayout orgLoginLayout;

    @NonNull
    public final LinearLayout staffLoginLayout;

    @NonNull
    public final TextView termsText;

    /**
     * orgLoginLayout and staffLoginLayout share a type, so their order here alone decides which
     * field holds which view.
     */
    public FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orgLoginLayout, @NonNull LinearLayout staffLoginLayout, @NonNull TextView termsText) {
        this.rootView = rootView;
        this.orgLoginLayout = orgLoginLayout;
        this.staffLoginLayout = staffLoginLayout;
        this.termsText = termsText;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached, so the returned view is fragment_login's root; attaching, if
        // asked, happens next.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new FragmentLoginBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.org_login_layout),
                ViewBindings.findChildViewById(rootView, R.id.staff_login_layout),
                ViewBindings.findChildViewById(rootView, R.id.terms_text));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
