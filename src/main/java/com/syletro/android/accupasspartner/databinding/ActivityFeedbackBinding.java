/*
 * Binds the activity_feedback layout: a LinearLayout root with a feedback EditText, a
 * FlexboxLayout of tags, a NextTextView next button and a hint TextView. inflate creates the tree
 * and passes it to bind, which looks up each of the four children by id and stores them with the
 * root.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import com.syletro.android.accupasspartner.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syletro.android.accupasspartner.common.NextTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityFeedbackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText feedbackInput;

    @NonNull
    public final FlexboxLayout tagsLayout;

    /**
     * The generic lookup for next_button is cast to NextTextView when passed to the constructor,
     * so a view of another class there throws ClassCastException.
     */
    @NonNull
    public final NextTextView nextButton;

    @NonNull
    public final TextView hintText;

    public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText feedbackInput,
            @NonNull FlexboxLayout tagsLayout, @NonNull NextTextView nextButton,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.feedbackInput = feedbackInput;
        this.tagsLayout = tagsLayout;
        this.nextButton = nextButton;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends layout params to the root; only the addView call below attaches it.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup's type comes from the constructor parameter it fills, so the layout's view
        // classes must match these field types.
        return new ActivityFeedbackBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.feedback_input),
                ViewBindings.findChildViewById(rootView, R.id.tags_layout),
                ViewBindings.findChildViewById(rootView, R.id.next_button),
                ViewBindings.findChildViewById(rootView, R.id.hint_text));
    }
}
