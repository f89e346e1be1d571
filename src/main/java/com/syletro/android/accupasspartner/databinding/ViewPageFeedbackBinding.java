/*
 * Binds the status overlay of the feedback page from a view that already exists, looking up its
 * layout, icon and text by ID. No inflate is offered, so the caller passes a root that already
 * contains status_layout, status_icon and status_text.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletro.android.accupasspartner.R;

/**
 * The feedback page, bound from the feedback screen's root: its sent / failed status overlay.
 */
public final class ViewPageFeedbackBinding implements ViewBinding {

    /**
     * Kept as a plain View with no cast, so the screen's root may be of any view type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    public ViewPageFeedbackBinding(@NonNull View rootView, @NonNull LinearLayout statusLayout, @NonNull ImageView statusIcon,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    @NonNull
    public static ViewPageFeedbackBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's order: layout, icon, text.
        return new ViewPageFeedbackBinding(rootView,
                ViewBindings.findChildViewById(rootView, R.id.status_layout),
                ViewBindings.findChildViewById(rootView, R.id.status_icon),
                ViewBindings.findChildViewById(rootView, R.id.status_text));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
