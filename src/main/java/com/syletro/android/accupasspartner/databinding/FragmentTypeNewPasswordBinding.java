/*
 * Holds references handed to it for the new-password step; with no inflate or bind, the creator
 * finds each view and passes it in, and getRoot returns the ScrollView root.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.syletro.android.accupasspartner.common.NextTextView;

/**
 * Reset password, step 3: the new password and its confirmation. The fragment looks the views up itself.
 */
public final class FragmentTypeNewPasswordBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText newPasswordInput;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final NextTextView submitButton;

    /**
     * tilNewPassword and confirmPasswordLayout are TextInputLayouts, held apart from the EditTexts
     * newPasswordInput and confirmPasswordInput.
     */
    @NonNull
    public final TextInputLayout tilNewPassword;

    @NonNull
    public final TextInputLayout confirmPasswordLayout;

    /**
     * Two EditTexts and two TextInputLayouts arrive in pairs, so swapping either pair compiles but
     * binds the wrong views.
     */
    public FragmentTypeNewPasswordBinding(@NonNull ScrollView rootView, @NonNull EditText newPasswordInput, @NonNull EditText confirmPasswordInput, @NonNull NextTextView submitButton, @NonNull TextInputLayout tilNewPassword, @NonNull TextInputLayout confirmPasswordLayout) {
        this.rootView = rootView;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.submitButton = submitButton;
        this.tilNewPassword = tilNewPassword;
        this.confirmPasswordLayout = confirmPasswordLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same root on every call.
        return rootView;
    }
}
