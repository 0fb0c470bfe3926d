package com.syverix.provider.app

import android.content.SharedPreferences
import com.syverix.credentialing.ui.components.CredentialsUiStateProvider
import com.syverix.invoicing.InvoicingUiStateProvider
import com.syverix.networking.auth.store.UserCredentialStoreKeyProvider
import com.syverix.provider.networking.ServerEnvironment

/**
 * The app's own preferences: refresh times the lifecycle observer keeps, the web-onboarding switch,
 * the server the user last talked to, and the entry name of the credential store.
 * Later features add the UI-state providers they read from these preferences.
 */
class ProviderPrefsManager(
    private val sharedPreferences: SharedPreferences,
    private val serverEnvironment: () -> ServerEnvironment = ServerEnvironment::current
) : UserCredentialStoreKeyProvider, ProviderAppUiStateProvider, CredentialsUiStateProvider, InvoicingUiStateProvider {

    /** Server-related values; [Prefs.serverBaseUrl] is the web root of the current server. */
    val prefs: Prefs = Prefs()

    /**
     * An inner class, so every read goes through the outer preferences and sees the current saved
     * value. serverBaseUrl uses the saved URL when there is one; otherwise it asks
     * serverEnvironment() again on each read.
     */
    inner class Prefs {
        /** Root of the current server's web app (with a trailing slash); pages are appended to it. */
        val serverBaseUrl: String
            get() = sharedPreferences.getString(KEY_SERVER_BASE_URL, null)
                ?: serverEnvironment().webUrl

        /** Remembers the server in use, so a later start sees the same one. */
        fun rememberServer(environment: ServerEnvironment) {
            // apply() writes to disk in the background, but the next read in this process already
            // returns the new value.
            sharedPreferences.edit().putString(KEY_SERVER_BASE_URL, environment.webUrl).apply()
        }
    }

    /**
     * Reads 0 until a time has been stored.
     */
    var lastExploreRefreshTime: Long
        get() = sharedPreferences.getLong(KEY_LAST_EXPLORE_REFRESH, 0L)
        set(value) = sharedPreferences.edit().putLong(KEY_LAST_EXPLORE_REFRESH, value).apply()

    var lastWebOnboardingRefreshTime: Long
        get() = sharedPreferences.getLong(KEY_LAST_WEB_ONBOARDING_REFRESH, 0L)
        set(value) = sharedPreferences.edit().putLong(KEY_LAST_WEB_ONBOARDING_REFRESH, value).apply()

    /**
     * Off until explicitly set.
     */
    var webOnboardingEnabled: Boolean
        get() = sharedPreferences.getBoolean(KEY_WEB_ONBOARDING_ENABLED, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_WEB_ONBOARDING_ENABLED, value).apply()

    /**
     * Changing this string makes the credential store look under a different entry name.
     */
    override val userCredentialStoreKey: String = KEY_USER_CREDENTIALS

    /** The message the recommended-upgrade prompt shows; held for this run of the app only. */
    override var statusMessage: String? = null

    /** Whether the banner naming a non-production server shows; held for this run of the app only. */
    var isDevBannerVisible: Boolean = false
        /**
         * Changed only through setDevBannerVisible, the interface's setter.
         */
        private set

    override fun setDevBannerVisible(isVisible: Boolean) {
        isDevBannerVisible = isVisible
    }

    /**
     * A missing key reads as an empty set.
     */
    override val checkedInShiftIds: Set<String>
        get() = sharedPreferences.getStringSet(KEY_CHECKED_IN_SHIFTS, null).orEmpty()

    /**
     * Stores a new set (the current one plus the id) instead of changing the set getStringSet
     * returned, which must not be modified. Adding an id that is already present leaves the stored
     * set as it was.
     */
    override fun setCheckedIn(shiftId: String) =
        sharedPreferences.edit().putStringSet(KEY_CHECKED_IN_SHIFTS, checkedInShiftIds + shiftId).apply()

    /**
     * These key strings are the names stored on disk. Renaming a key hides any value already saved
     * under the old name.
     */
    companion object {
        /** Name of the app's preferences file. */
        const val PREFS_NAME = "provider_prefs"
        private const val KEY_SERVER_BASE_URL = "server_base_url"
        private const val KEY_LAST_EXPLORE_REFRESH = "last_explore_refresh_time"
        private const val KEY_LAST_WEB_ONBOARDING_REFRESH = "last_web_onboarding_refresh_time"
        private const val KEY_WEB_ONBOARDING_ENABLED = "web_onboarding_enabled"
        private const val KEY_USER_CREDENTIALS = "user_credentials"
        private const val KEY_CHECKED_IN_SHIFTS = "checked_in_shift_ids"
    }
}
