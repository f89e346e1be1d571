package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The feedback page, bound from the feedback screen's root.
 */
public final class ViewPageFeedbackBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public ViewPageFeedbackBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewPageFeedbackBinding bind(@NonNull View rootView) {
        return new ViewPageFeedbackBinding((View) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
