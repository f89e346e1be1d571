/*
 * Binds one event to a selection callback, giving a no-argument click handler that passes that
 * event on.
 */
package com.syletro.android.accupasspartner.page.selectevent

import com.syletro.android.accupasspartner.data.EventSimpleData

class SelectEventItemClickAction(
    val onSelect: (EventSimpleData) -> Unit,
    val event: EventSimpleData
) : Function0<Unit> {
    override fun invoke() {
        onSelect(event)
    }
}
