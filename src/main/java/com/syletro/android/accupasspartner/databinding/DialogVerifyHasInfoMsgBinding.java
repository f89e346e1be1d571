/*
 * Implements ViewBinding with nothing bound: no fields, no inflate or bind, and getRoot returns
 * null.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogVerifyHasInfoMsgBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
