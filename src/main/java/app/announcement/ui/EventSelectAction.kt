/*
 * Binds one event to a callback, so a no-argument call passes that event on.
 */
package app.announcement.ui

import com.syletro.android.accupasspartner.data.EventSimpleData

class EventSelectAction(
    private val callback: (EventSimpleData) -> Unit,
    private val event: EventSimpleData
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke(event)
    }
}
