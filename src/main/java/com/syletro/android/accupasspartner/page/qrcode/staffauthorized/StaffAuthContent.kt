/*
 * Builds a staff-authorization payload from the activity's verify data and a token from the device
 * token, then passes its Gson JSON and two click callbacks to Screen.
 */
package com.syletro.android.accupasspartner.page.qrcode.staffauthorized

import androidx.compose.runtime.Composable
import com.syletro.android.accupasspartner.data.StaffAuth
import com.google.gson.Gson

class StaffAuthContent(private val activity: AuthorizedStaffActivity) {
    @Composable
    operator fun invoke() {
        // Nothing is remembered, so this runs again on every call.
        val token = activity.repository.encryptWithKey(
            "REPLACE_WITH_KEY",
            activity.localStorage.deviceToken
        )
        // Only the IDs of the verify items go into the payload.
        val authInfo = StaffAuth(
            token,
            activity.previousVerifyData.event.ID,
            activity.previousVerifyData.event.name,
            activity.previousVerifyData.verifyItemList.map { it.ID },
            activity.previousVerifyData.remark,
            activity.previousVerifyData.isSelectAllTicketClass,
        )
        activity.Screen(
            Gson().toJson(authInfo),
            ShowEventSettingDialog(activity),
            OpenHelpArticle(activity),
        )
    }
}
