package verify

import android.os.Parcelable
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.data.VerifyItemSectionData
import kotlinx.parcelize.Parcelize

/**
 * What a verification session checks: the event, the ticket classes chosen (or all of them), the
 * remark, and the staff member it was handed to (empty for all staff).
 */
@Parcelize
data class VerifyData(
    val event: EventSimpleData,
    val verifyItemList: ArrayList<VerifyItemSectionData>,
    val isSelectAllTicketClass: Boolean,
    val remark: String,
    val staffName: String = "",
) : Parcelable
