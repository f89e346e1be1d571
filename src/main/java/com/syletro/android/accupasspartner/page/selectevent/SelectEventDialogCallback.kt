/*
 * Adapts the dialog to a one-argument function: an event selection notifies the dialog's optional
 * listener, then dismisses the dialog.
 */
package com.syletro.android.accupasspartner.page.selectevent

import com.syletro.android.accupasspartner.data.EventSimpleData

class SelectEventDialogCallback(
    val dialog: SelectEventDialog
) : Function1<EventSimpleData, Unit> {
    override fun invoke(data: EventSimpleData) {
        dialog.listener?.onEventSelected(data)
        dialog.dismiss()
    }
}
