package orgselect

import com.syletro.android.accupasspartner.data.OrganizerSectionData

/**
 * Passes the bound organizer to onSelect when invoked.
 */
internal class SelectOrgCallback(
    private val onSelect: (OrganizerSectionData) -> Unit,
    private val data: OrganizerSectionData,
) : () -> Unit {
    /**
     * data is fixed at construction, so every call passes the same organizer.
     */
    override fun invoke() {
        onSelect(data)
    }
}
