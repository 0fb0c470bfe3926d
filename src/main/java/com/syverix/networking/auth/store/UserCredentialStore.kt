package com.syverix.networking.auth.store

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.syverix.networking.auth.user.model.AuthTokenResponse
import timber.log.Timber

/**
 * Keeps the signed-in user's token pair in the app's preferences, as JSON under the key
 * [UserCredentialStoreKeyProvider] names. The user counts as signed in while an access token is
 * stored.
 */
class UserCredentialStore(
    private val sharedPreferences: SharedPreferences,
    private val keyProvider: UserCredentialStoreKeyProvider,
    private val gson: Gson
) {
    /**
     * A stored pair with an empty access token counts as signed out.
     */
    fun hasCredentials(): Boolean = !loadAuthToken()?.accessToken.isNullOrEmpty()

    fun loadAuthToken(): AuthTokenResponse? {
        val json = sharedPreferences.getString(keyProvider.userCredentialStoreKey, null) ?: return null
        return try {
            // A stored JSON null also yields null here, as signed out; JsonSyntaxException is
            // caught as a JsonParseException.
            gson.fromJson(json, AuthTokenResponse::class.java)
        } catch (e: JsonParseException) {
            Timber.w(e, "Stored credentials are unreadable; treating the user as signed out.")
            null
        }
    }

    fun saveAuthToken(authToken: AuthTokenResponse) {
        // apply updates the in-memory preferences at once and writes to disk later, so
        // loadAuthToken sees the new pair straight away.
        sharedPreferences.edit()
            .putString(keyProvider.userCredentialStoreKey, gson.toJson(authToken))
            .apply()
    }

    /** Forgets the tokens: the user is signed out. */
    fun clear() {
        sharedPreferences.edit().remove(keyProvider.userCredentialStoreKey).apply()
    }
}
