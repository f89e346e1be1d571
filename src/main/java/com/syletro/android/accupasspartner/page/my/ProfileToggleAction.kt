/*
 * Click callback that passes its item to onSelect, then inverts the shared expanded state, so each
 * call toggles it.
 */
package com.syletro.android.accupasspartner.page.my

import androidx.compose.runtime.MutableState

class ProfileToggleAction(
    private val onSelect: (String) -> Unit,
    private val item: String,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
        expanded.value = !expanded.value
    }
}
