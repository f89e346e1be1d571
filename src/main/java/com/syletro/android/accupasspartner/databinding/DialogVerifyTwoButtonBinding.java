/*
 * Holds no views and has no inflate or bind methods; getRoot returns null.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogVerifyTwoButtonBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
