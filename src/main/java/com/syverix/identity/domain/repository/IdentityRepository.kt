package com.syverix.identity.domain.repository

/**
 * Both calls act on the signed-in user, so no user id is passed.
 */
interface IdentityRepository {
    /** Has a new six-digit code e-mailed to the signed-in user. */
    suspend fun sendValidationCode()

    /** Throws IdentityVerificationException when the code is wrong or has expired. */
    suspend fun verifyValidationCode(code: String)
}
