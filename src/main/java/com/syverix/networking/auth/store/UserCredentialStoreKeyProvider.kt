package com.syverix.networking.auth.store

/**
 * Names the preference entry under which the signed-in user's tokens are kept, so that the app
 * (which owns its preferences) decides where the credential store writes.
 */
interface UserCredentialStoreKeyProvider {
    /**
     * A different value reads a different entry, so tokens stored under the old key are no longer
     * found.
     */
    val userCredentialStoreKey: String
}
