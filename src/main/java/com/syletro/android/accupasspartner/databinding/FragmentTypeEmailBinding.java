package com.syletro.android.accupasspartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletro.android.accupasspartner.R;
import com.syletro.android.accupasspartner.common.NextTextView;

/**
 * Reset password, step 1: the account email.
 */
public final class FragmentTypeEmailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final NextTextView submitButton;

    public FragmentTypeEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText emailInput, @NonNull NextTextView submitButton) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FragmentTypeEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTypeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_type_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTypeEmailBinding bind(@NonNull View rootView) {
        return new FragmentTypeEmailBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.email_input),
                ViewBindings.findChildViewById(rootView, R.id.submit_button));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
