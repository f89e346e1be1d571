/*
 * Keeps direct references to the views of the QR scanning layout so the screen finds each one
 * once. inflate builds act_qrcode_scanning and hands its root to bind, which looks up every child
 * by id and passes them to the constructor in its parameter order; getRoot returns the FrameLayout
 * root the screen shows. The fields are final, so a binding always points at one inflated tree,
 * and a fresh inflation needs a fresh binding.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import camera.CameraSourcePreview;
import androidx.compose.ui.platform.ComposeView;
import android.widget.FrameLayout;
import camera.GraphicOverlay;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.syletro.android.accupasspartner.widget.QrcodeMaskView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletro.android.accupasspartner.R;

public final class ActQrcodeScanningBinding implements ViewBinding {

    /**
     * The layout's root, reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GraphicOverlay qrOverlay;

    @NonNull
    public final CameraSourcePreview qrPreview;

    @NonNull
    public final ImageView ivResultIcon;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final TextView tvStaffAuthHint;

    /**
     * The binding holds this container, not whatever children are added to it later.
     */
    @NonNull
    public final LinearLayout layoutVerifyItems;

    @NonNull
    public final LinearLayout layoutResult;

    @NonNull
    public final LinearLayout layoutResultPanel;

    /**
     * switchFlash, switchVibration and switchVoice are separate Switch views, each with its own
     * checked state.
     */
    @NonNull
    public final Switch switchFlash;

    @NonNull
    public final Switch switchVibration;

    @NonNull
    public final Switch switchVoice;

    @NonNull
    public final TextView tvEventInfo;

    @NonNull
    public final TextView tvScanHint;

    @NonNull
    public final TextView tvStaffTitle;

    @NonNull
    public final TextView tvStaffDescription;

    @NonNull
    public final TextView tvResultTitle;

    @NonNull
    public final TextView tvResultInfo;

    @NonNull
    public final QrcodeMaskView qrMask;

    /**
     * Hosts Compose content inside this view layout.
     */
    @NonNull
    public final ComposeView composeMenu;

    @NonNull
    public final ProgressBar progress;

    /**
     * Only stores the references; it neither inflates nor searches, so callers may pass views
     * found any other way.
     */
    public ActQrcodeScanningBinding(@NonNull FrameLayout rootView, @NonNull GraphicOverlay qrOverlay, @NonNull CameraSourcePreview qrPreview, @NonNull ImageView ivResultIcon, @NonNull ImageView ivFlash, @NonNull TextView tvStaffAuthHint, @NonNull LinearLayout layoutVerifyItems, @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutResultPanel, @NonNull Switch switchFlash, @NonNull Switch switchVibration, @NonNull Switch switchVoice, @NonNull TextView tvEventInfo, @NonNull TextView tvScanHint, @NonNull TextView tvStaffTitle, @NonNull TextView tvStaffDescription, @NonNull TextView tvResultTitle, @NonNull TextView tvResultInfo, @NonNull QrcodeMaskView qrMask, @NonNull ComposeView composeMenu, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.qrOverlay = qrOverlay;
        this.qrPreview = qrPreview;
        this.ivResultIcon = ivResultIcon;
        this.ivFlash = ivFlash;
        this.tvStaffAuthHint = tvStaffAuthHint;
        this.layoutVerifyItems = layoutVerifyItems;
        this.layoutResult = layoutResult;
        this.layoutResultPanel = layoutResultPanel;
        this.switchFlash = switchFlash;
        this.switchVibration = switchVibration;
        this.switchVoice = switchVoice;
        this.tvEventInfo = tvEventInfo;
        this.tvScanHint = tvScanHint;
        this.tvStaffTitle = tvStaffTitle;
        this.tvStaffDescription = tvStaffDescription;
        this.tvResultTitle = tvResultTitle;
        this.tvResultInfo = tvResultInfo;
        this.qrMask = qrMask;
        this.composeMenu = composeMenu;
        this.progress = progress;
    }

    @NonNull
    public static ActQrcodeScanningBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and false: the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActQrcodeScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with false, so parent only supplies layout params and the returned view
        // is the layout's own root; with true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.act_qrcode_scanning, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; a null one here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActQrcodeScanningBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root is not a FrameLayout; each
        // lookup searches beneath rootView for one id, and the arguments must keep the
        // constructor's order since many share a type, so swapping tvScanHint and tvEventInfo
        // would still compile but bind the wrong views.
        return new ActQrcodeScanningBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.qr_overlay),
                ViewBindings.findChildViewById(rootView, R.id.qr_preview),
                ViewBindings.findChildViewById(rootView, R.id.iv_result_icon),
                ViewBindings.findChildViewById(rootView, R.id.iv_flash),
                ViewBindings.findChildViewById(rootView, R.id.tv_staff_auth_hint),
                ViewBindings.findChildViewById(rootView, R.id.layout_verify_items),
                ViewBindings.findChildViewById(rootView, R.id.layout_result),
                ViewBindings.findChildViewById(rootView, R.id.layout_result_panel),
                ViewBindings.findChildViewById(rootView, R.id.switch_flash),
                ViewBindings.findChildViewById(rootView, R.id.switch_vibration),
                ViewBindings.findChildViewById(rootView, R.id.switch_voice),
                ViewBindings.findChildViewById(rootView, R.id.tv_event_info),
                ViewBindings.findChildViewById(rootView, R.id.tv_scan_hint),
                ViewBindings.findChildViewById(rootView, R.id.tv_staff_title),
                ViewBindings.findChildViewById(rootView, R.id.tv_staff_description),
                ViewBindings.findChildViewById(rootView, R.id.tv_result_title),
                ViewBindings.findChildViewById(rootView, R.id.tv_result_info),
                ViewBindings.findChildViewById(rootView, R.id.qr_mask),
                ViewBindings.findChildViewById(rootView, R.id.compose_menu),
                ViewBindings.findChildViewById(rootView, R.id.progress));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same FrameLayout on every call.
        return rootView;
    }
}
