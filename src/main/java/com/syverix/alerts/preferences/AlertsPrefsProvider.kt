package com.syverix.alerts.preferences

import android.content.SharedPreferences

/** Remembers the hash of the alert ids the user last saw, for the tab's badge. */
class AlertsPrefsProvider(private val sharedPreferences: SharedPreferences) {

    /**
     * Returns 0 until saveHash first runs, so a saved hash of 0 reads the same as none.
     */
    fun lastHash(): Int = sharedPreferences.getInt(KEY_LAST_HASH, 0)

    /**
     * apply() writes to disk in the background, but the new value reads back at once.
     */
    fun saveHash(hash: Int) = sharedPreferences.edit().putInt(KEY_LAST_HASH, hash).apply()

    private companion object {
        const val KEY_LAST_HASH = "alerts_last_notifications_hash"
    }
}
