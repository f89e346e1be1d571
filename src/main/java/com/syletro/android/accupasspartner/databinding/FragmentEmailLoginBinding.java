/*
 * Gives the email login page typed access to its views: inflate builds fragment_email_login, bind
 * looks up each view by id under the LinearLayout root and builds the toolbar binding, and the
 * constructor stores them all in final fields. getRoot returns that root.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletro.android.accupasspartner.R;

/**
 * Organizer email login form.
 */
public final class FragmentEmailLoginBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText passwordInput;

    /**
     * A LinearLayout rather than a button, with its label held separately in loginButtonText.
     */
    @NonNull
    public final LinearLayout loginButton;

    @NonNull
    public final TextView loginButtonText;

    @NonNull
    public final TextView forgotPasswordText;

    @NonNull
    public final LinearLayout facebookLoginLayout;

    /**
     * A nested binding object, not a view; its views are reached through its own fields.
     */
    @NonNull
    public final ViewToolbarBinding toolbarLayout;

    /**
     * The two EditTexts arrive side by side, so swapping emailInput and passwordInput here would
     * compile and give each field the other's view.
     */
    public FragmentEmailLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText emailInput, @NonNull EditText passwordInput, @NonNull LinearLayout loginButton, @NonNull TextView loginButtonText, @NonNull TextView forgotPasswordText, @NonNull LinearLayout facebookLoginLayout, @NonNull ViewToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
        this.loginButtonText = loginButtonText;
        this.forgotPasswordText = forgotPasswordText;
        this.facebookLoginLayout = facebookLoginLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the result is the layout's root even when parent is
        // given.
        View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmailLoginBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is not a LinearLayout; toolbarLayout
        // comes from ViewToolbarBinding.bind given this whole root, not from a child found by id.
        return new FragmentEmailLoginBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.email_input),
                ViewBindings.findChildViewById(rootView, R.id.password_input),
                ViewBindings.findChildViewById(rootView, R.id.login_button),
                ViewBindings.findChildViewById(rootView, R.id.login_button_text),
                ViewBindings.findChildViewById(rootView, R.id.forgot_password_text),
                ViewBindings.findChildViewById(rootView, R.id.facebook_login_layout),
                ViewToolbarBinding.bind(rootView));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
