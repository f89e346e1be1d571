/*
 * Gives the verify-code page its views through inflate or bind, the only ways in because the
 * constructor is private. inflate builds fragment_verify_code, bind looks up each view by id under
 * the LinearLayout root, and getRoot returns that root.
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
import com.syletro.android.accupasspartner.common.NextTextView;
import com.syletro.android.accupasspartner.common.VerifyEditText;

/**
 * Reset password, step 2: the code sent by email.
 */
public final class FragmentVerifyCodeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionText;

    /**
     * A VerifyEditText, so its own methods are usable without a cast.
     */
    @NonNull
    public final VerifyEditText codeInput;

    /**
     * A view apart from descriptionText, so the error line can be shown or hidden on its own.
     */
    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView resendText;

    @NonNull
    public final NextTextView nextButton;

    /**
     * Private, so nothing outside can build a binding from views found some other way.
     */
    private FragmentVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull VerifyEditText codeInput, @NonNull TextView errorText, @NonNull TextView resendText, @NonNull NextTextView nextButton) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.codeInput = codeInput;
        this.errorText = errorText;
        this.resendText = resendText;
        this.nextButton = nextButton;
    }

    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the result is the layout's root, then added to parent below if
        // asked.
        View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when parent is null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout; each lookup searches
        // beneath rootView only.
        return new FragmentVerifyCodeBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.description_text),
                ViewBindings.findChildViewById(rootView, R.id.code_input),
                ViewBindings.findChildViewById(rootView, R.id.error_text),
                ViewBindings.findChildViewById(rootView, R.id.resend_text),
                ViewBindings.findChildViewById(rootView, R.id.next_button));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
