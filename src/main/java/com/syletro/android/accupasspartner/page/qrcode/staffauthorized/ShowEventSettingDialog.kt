package com.syletro.android.accupasspartner.page.qrcode.staffauthorized

import com.syletro.android.accupasspartner.page.EventSettingInfoDialog

internal class ShowEventSettingDialog(private val activity: AuthorizedStaffActivity) : () -> Unit {

    override fun invoke() {
        // Reads previousVerifyData at each click, so the dialog shows the activity's current value.
        EventSettingInfoDialog.newInstance(
            "ORG_MODE",
            activity.previousVerifyData
        ).show(
            activity.supportFragmentManager,
            "EventSettingInfoDialog",
        )
    }
}
