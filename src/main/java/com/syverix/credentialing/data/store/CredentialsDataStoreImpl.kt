/*
 * Keeps one Boolean flag in the injected SharedPreferences. Reads default to false when the key is
 * absent, and writes go through an editor.
 */
package com.syverix.credentialing.data.store

import android.content.SharedPreferences
import com.syverix.credentialing.domain.store.CredentialingDataStore

class CredentialsDataStoreImpl(
    private val sharedPreferences: SharedPreferences,
) : CredentialingDataStore {

    override fun isModuleCacheCleared(): Boolean =
        sharedPreferences.getBoolean("enhanceYourProfileDialogWasShownKey", false)

    /**
     * apply() writes to disk in the background, but the in-memory value changes at once, so a read
     * right after this call sees the new value.
     */
    override fun setModuleCacheCleared(value: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean("enhanceYourProfileDialogWasShownKey", value)
            .apply()
    }
}
