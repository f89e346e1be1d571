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

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GraphicOverlay b;

    @NonNull
    public final CameraSourcePreview c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final LinearLayout g;

    @NonNull
    public final LinearLayout h;

    @NonNull
    public final LinearLayout i;

    @NonNull
    public final Switch j;

    @NonNull
    public final Switch k;

    @NonNull
    public final Switch l;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView p;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView r;

    @NonNull
    public final QrcodeMaskView s;

    @NonNull
    public final ComposeView t;

    @NonNull
    public final ProgressBar u;

    public ActQrcodeScanningBinding(@NonNull FrameLayout rootView, @NonNull GraphicOverlay b, @NonNull CameraSourcePreview c, @NonNull ImageView d, @NonNull ImageView e, @NonNull TextView f, @NonNull LinearLayout g, @NonNull LinearLayout h, @NonNull LinearLayout i, @NonNull Switch j, @NonNull Switch k, @NonNull Switch l, @NonNull TextView m, @NonNull TextView n, @NonNull TextView o, @NonNull TextView p, @NonNull TextView q, @NonNull TextView r, @NonNull QrcodeMaskView s, @NonNull ComposeView t, @NonNull ProgressBar u) {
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
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    @NonNull
    public static ActQrcodeScanningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActQrcodeScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_qrcode_scanning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActQrcodeScanningBinding bind(@NonNull View rootView) {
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
        return rootView;
    }
}
