/*
 * Stores the email step's ScrollView root and its two views, passed in by the creator since there
 * is no inflate or bind.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.syletro.android.accupasspartner.common.NextTextView;

/**
 * Reset password, step 1: the account email. The fragment looks the views up itself.
 */
public final class FragmentTypeEmailBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText emailInput;

    /**
     * A NextTextView, so its own methods are available without casting.
     */
    @NonNull
    public final NextTextView submitButton;

    public FragmentTypeEmailBinding(@NonNull ScrollView rootView, @NonNull EditText emailInput, @NonNull NextTextView submitButton) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView given as rootView.
        return rootView;
    }
}
