package com.syverix.coredomain.repository

import com.syverix.coredomain.model.profile.Account
import com.syverix.foundation.types.Secret

/**
 * Both createAccount overloads replace the cached account, so a later getAccount returns the new
 * one without asking the backend.
 */
interface AccountRepository {
    /**
     * The signed-in user's account, from the cache when it holds one, otherwise from the backend.
     */
    suspend fun getAccount(): Account

    /**
     * Signs up a new user for the discipline chosen in [disciplineId], with a home base in
     * [zipCode], and returns the new account, which becomes the cached one.
     */
    suspend fun createAccount(
        firstName: String,
        lastName: String,
        email: String,
        password: Secret,
        disciplineId: Long,
        zipCode: String,
    ): Account

    /**
     * Signs up a new user with a name, email and password only (the older sign-up form): the
     * discipline and home base are asked for afterwards. The new account becomes the cached one.
     */
    suspend fun createAccount(firstName: String, lastName: String, email: String, password: Secret): Account
}
