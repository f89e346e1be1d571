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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syletro.android.accupasspartner.R;
import com.syletro.android.accupasspartner.common.NextTextView;

/**
 * Reset password, step 3: the new password and its confirmation.
 */
public final class FragmentTypeNewPasswordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout tilNewPassword;

    @NonNull
    public final TextInputEditText newPasswordInput;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final NextTextView submitButton;

    public FragmentTypeNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout tilNewPassword, @NonNull TextInputEditText newPasswordInput, @NonNull EditText confirmPasswordInput, @NonNull NextTextView submitButton) {
        this.rootView = rootView;
        this.tilNewPassword = tilNewPassword;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FragmentTypeNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTypeNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_type_new_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTypeNewPasswordBinding bind(@NonNull View rootView) {
        return new FragmentTypeNewPasswordBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.til_new_password),
                ViewBindings.findChildViewById(rootView, R.id.new_password_input),
                ViewBindings.findChildViewById(rootView, R.id.confirm_password_input),
                ViewBindings.findChildViewById(rootView, R.id.submit_button));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
