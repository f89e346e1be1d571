/*
 * List-item effect that asks AutoSelectOrg to load more organizers when the item is composed.
 */
package com.syletro.android.accupasspartner.page.orgselect

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.syletro.android.accupasspartner.data.OrganizerSectionData

internal class OrgListEffect(
    private val organizers: List<OrganizerSectionData>,
    private val vm: OrgSelectVM
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Keyed on list size, so a page that changes the count restarts the effect and an equal
        // count does not.
        LaunchedEffect(
            key1 = organizers.size,
            block = { AutoSelectOrg(vm).invoke() },
        )
    }
}
