/*
 * Keeps a persisted count of notification permission rationales in a private preferences file.
 */
package com.syverix.permissions.data.notifications

import android.content.Context
import android.content.SharedPreferences

class NotificationPermissionSharedPreferences(
    private val context: Context,
) {
    /**
     * The file is opened on first access, not when the class is constructed.
     */
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("client_shared_permissions", Context.MODE_PRIVATE)
    }

    fun getRationaleCount(): Int {
        // Returns zero until the first increment.
        return preferences.getInt(NOTIFICATIONS_RATIONALE_KEY, 0)
    }

    fun incrementRationaleCount() {
        with(preferences.edit()) {
            // apply writes to disk in the background but updates memory at once, so the next read
            // already returns the new count.
            putInt(NOTIFICATIONS_RATIONALE_KEY, getRationaleCount() + 1)
            apply()
        }
    }

    private companion object {
        const val NOTIFICATIONS_RATIONALE_KEY = "notif_rationale_key"
    }
}
