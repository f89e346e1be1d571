package com.syletro.android.accupasspartner

/** Codes shared with the backend. */
object Constants {
    /** The status code of each verify item in a verify response. */
    enum class VerifyItemStatusEnum(val value: Int) {
        /** Not checked in before; checked in by this verify. */
        NonVerify(0),
        /** Checked in again within its allowed count. */
        Pass(1),
        /** Its check-in count is used up. */
        OverLimit(2),
        /** Outside the item's valid time. */
        NotInUsefulTime(3),
    }
}
