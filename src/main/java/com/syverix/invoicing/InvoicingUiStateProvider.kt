package com.syverix.invoicing

/**
 * What the invoicing screens keep on the device: the shifts the user is checked in to (their ids),
 * which the schedule marks "Checked in".
 */
interface InvoicingUiStateProvider {
    val checkedInShiftIds: Set<String>

    /**
     * Marks shiftId checked in; nothing here removes an id.
     */
    fun setCheckedIn(shiftId: String)
}
