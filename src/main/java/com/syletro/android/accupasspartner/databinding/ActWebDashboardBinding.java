/*
 * Binds the act_web_dashboard layout: a ConstraintLayout root holding a ProgressBar and a WebView
 * found by progress_bar and web_view. inflate builds the tree and passes it to bind; bind can also
 * wrap a tree inflated elsewhere.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import com.syletro.android.accupasspartner.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActWebDashboardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    public ActWebDashboardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
     * from a container.
     */
    @NonNull
    public static ActWebDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActWebDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; attachToParent decides whether addView
        // does.
        View root = inflater.inflate(R.layout.act_web_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActWebDashboardBinding bind(@NonNull View rootView) {
        // Each child is found by id beneath rootView; the root is cast to ConstraintLayout, which
        // throws if the layout's root is another type.
        return new ActWebDashboardBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.progress_bar),
                ViewBindings.findChildViewById(rootView, R.id.web_view));
    }
}
