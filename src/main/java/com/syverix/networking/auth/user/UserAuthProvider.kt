package com.syverix.networking.auth.user

import com.syverix.networking.auth.store.UserCredentialStore

/** The headers that sign a web page request in as the current user (empty when signed out). */
class UserAuthProvider(private val userCredentialStore: UserCredentialStore) {

    /**
     * A null or empty access token gives no header at all rather than a bare "Bearer ".
     */
    fun authHeaders(): Map<String, String> =
        userCredentialStore.loadAuthToken()?.accessToken
            ?.takeIf { it.isNotEmpty() }
            ?.let { mapOf("Authorization" to "Bearer $it") }
            .orEmpty()
}
