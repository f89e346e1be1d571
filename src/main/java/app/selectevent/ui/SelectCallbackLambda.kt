/*
 * Adapts a selection callback to a function type and forwards each event to onSelect.
 */
package app.selectevent.ui

import com.syletro.android.accupasspartner.data.EventSimpleData

class SelectCallbackLambda(private val onSelect: (EventSimpleData) -> Unit) : (EventSimpleData) -> Unit {
    override fun invoke(data: EventSimpleData) = onSelect(data)
}
