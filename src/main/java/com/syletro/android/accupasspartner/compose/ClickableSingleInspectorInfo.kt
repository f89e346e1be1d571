/*
 * Function object that fills a Compose InspectorInfo under the name clickable with the enabled
 * flag, click label, role and click lambda it was built with, so inspection tools can display
 * them.
 */
package com.syletro.android.accupasspartner.compose

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.Role

class ClickableSingleInspectorInfo(
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: Role?,
    val onClick: () -> Unit
) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.name = "clickable"
        info.properties["enabled"] = enabled
        info.properties["onClickLabel"] = onClickLabel
        info.properties["role"] = role
        info.properties["onClick"] = onClick
    }
}
