/*
 * Keeps the shift-detail screen's persisted flag in SharedPreferences as a single boolean under a
 * fixed key.
 */
package com.syverix.shiftdetail.data.repository

import android.content.SharedPreferences
import com.syverix.shiftdetail.domain.repository.ShiftDetailPreferencesStore

/**
 * Implementation of [ShiftDetailPreferencesStore] that saves data to [SharedPreferences].
 */
class ShiftDetailPreferencesStoreImpl(private val sharedPreferences: SharedPreferences) :
    ShiftDetailPreferencesStore {

    companion object {
        private const val INSTANT_ASSIGN_WHATS_NEW_SEEN_KEY =
            "ShiftDetailStore.instant_assign_whats_new_seen"
    }

    /**
     * Reads false until something is stored. The setter uses apply(), so the new value is visible
     * in memory at once while the disk write finishes asynchronously.
     */
    override var isInstantAssignWhatsNewSeen: Boolean
        get() = sharedPreferences.getBoolean(INSTANT_ASSIGN_WHATS_NEW_SEEN_KEY, false)
        set(value) = sharedPreferences.edit().putBoolean(INSTANT_ASSIGN_WHATS_NEW_SEEN_KEY, value)
            .apply()
}
