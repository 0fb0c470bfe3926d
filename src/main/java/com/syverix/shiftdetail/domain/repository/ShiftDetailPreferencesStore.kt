package com.syverix.shiftdetail.domain.repository

/**
 * A data store for all the persisted preferences about the shift details screen.
 */
interface ShiftDetailPreferencesStore {
    /**
     * Persisted across launches; true once the Instant Assign what's new screen has been opened.
     */
    var isInstantAssignWhatsNewSeen: Boolean
}
