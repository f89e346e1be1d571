package com.syletro.android.accupasspartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.syletro.android.accupasspartner.R;

/**
 * Main shell: header with logo, organizer and event buttons; the pager; the two tabs.
 */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final LinearLayout e;

    @NonNull
    public final LinearLayout f;

    @NonNull
    public final LinearLayout g;

    @NonNull
    public final LinearLayout h;

    @NonNull
    public final TextView i;

    @NonNull
    public final TextView j;

    @NonNull
    public final ViewPager2 k;

    @NonNull
    public final LinearLayout tabHome;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView b, @NonNull ImageView c, @NonNull ImageView d, @NonNull LinearLayout e, @NonNull LinearLayout f, @NonNull LinearLayout g, @NonNull LinearLayout h, @NonNull TextView i, @NonNull TextView j, @NonNull ViewPager2 k, @NonNull LinearLayout tabHome) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.tabHome = tabHome;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        return new ActivityMainBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.iv_tab_announcement),
                ViewBindings.findChildViewById(rootView, R.id.iv_tab_profile),
                ViewBindings.findChildViewById(rootView, R.id.iv_logo),
                ViewBindings.findChildViewById(rootView, R.id.layout_event),
                ViewBindings.findChildViewById(rootView, R.id.tab_profile),
                ViewBindings.findChildViewById(rootView, R.id.tab_home),
                ViewBindings.findChildViewById(rootView, R.id.layout_org),
                ViewBindings.findChildViewById(rootView, R.id.tv_tab_announcement),
                ViewBindings.findChildViewById(rootView, R.id.tv_tab_profile),
                ViewBindings.findChildViewById(rootView, R.id.view_pager),
                ViewBindings.findChildViewById(rootView, R.id.tab_home));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
