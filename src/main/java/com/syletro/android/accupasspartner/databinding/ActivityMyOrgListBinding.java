/*
 * Implements ViewBinding without any views or factory methods, and its getRoot returns null.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyOrgListBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
