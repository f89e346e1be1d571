/*
 * Caches the main shell's views for the activity: inflate builds activity_main, bind finds each
 * child once by id under the ConstraintLayout root, and the constructor keeps the references in
 * final fields. getRoot returns that root, which BaseActivity passes to setContentView.
 */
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

    /**
     * The tab icons and labels are fields of their own, apart from the tabHome and tabProfile
     * containers.
     */
    @NonNull
    public final ImageView ivTabAnnouncement;

    @NonNull
    public final ImageView ivTabProfile;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout layoutEvent;

    @NonNull
    public final LinearLayout tabProfile;

    @NonNull
    public final LinearLayout tabHome;

    @NonNull
    public final LinearLayout layoutOrg;

    @NonNull
    public final TextView tvTabAnnouncement;

    @NonNull
    public final TextView tvTabProfile;

    /**
     * The binding only holds the pager; setting its adapter is left to the caller.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Takes views in a fixed order that bind must match; swapping two of one type, such as
     * layoutEvent and layoutOrg, would compile but give each field the other's view.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTabAnnouncement, @NonNull ImageView ivTabProfile, @NonNull ImageView ivLogo, @NonNull LinearLayout layoutEvent, @NonNull LinearLayout tabProfile, @NonNull LinearLayout tabHome, @NonNull LinearLayout layoutOrg, @NonNull TextView tvTabAnnouncement, @NonNull TextView tvTabProfile, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivTabAnnouncement = ivTabAnnouncement;
        this.ivTabProfile = ivTabProfile;
        this.ivLogo = ivLogo;
        this.layoutEvent = layoutEvent;
        this.tabProfile = tabProfile;
        this.tabHome = tabHome;
        this.layoutOrg = layoutOrg;
        this.tvTabAnnouncement = tvTabAnnouncement;
        this.tvTabProfile = tvTabProfile;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached even when attaching is asked for, so the return value is the
        // layout's root rather than parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if activity_main's root is not a ConstraintLayout; each lookup
        // searches only beneath rootView.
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
                ViewBindings.findChildViewById(rootView, R.id.view_pager));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the same root view.
        return rootView;
    }
}
