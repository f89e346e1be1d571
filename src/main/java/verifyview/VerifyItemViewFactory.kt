package verifyview

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.syletro.android.accupasspartner.data.VerifyProductLogResultData
import com.syletro.android.accupasspartner.data.VerifyTicketLogResultData

/** Builds the text rows that list verify items, their check-in counts and messages. */
class VerifyItemViewFactory {

    /** One item row in the given colour; remark is the item's result code. */
    fun addItemView(context: Context, name: String, remark: Int, container: ViewGroup?, @ColorRes colorRes: Int) {
        container?.addView(createMessageView(context, name).apply {
            setTextColor(ContextCompat.getColor(context, colorRes))
            tag = remark
        })
    }

    fun addTicketLog(context: Context, row: VerifyTicketLogResultData, container: ViewGroup) {
        container.addView(createMessageView(context, "${row.name} x${row.count}"))
    }

    fun addProductLog(context: Context, row: VerifyProductLogResultData, container: ViewGroup) {
        container.addView(createMessageView(context, "${row.name} x${row.count}"))
    }

    fun createMessageView(context: Context, text: String): TextView = TextView(context).apply {
        this.text = text
        textSize = 14f
        setPadding(0, 4, 0, 4)
    }
}
