/*
 * Implements the identity repository over IdentityApi. Sending a code throws on any failure.
 * Verifying a code turns the invalid-code API error into IdentityVerificationException, and every
 * other error into the shared domain exception.
 */
package com.syverix.identity.data

import com.syverix.coredata.ApiErrorException
import com.syverix.coredata.getOrThrow
import com.syverix.coredata.mapOrThrow
import com.syverix.coredata.toDomainException
import com.syverix.identity.data.api.IdentityApi
import com.syverix.identity.domain.repository.IdentityRepository
import com.syverix.identity.domain.repository.exception.IdentityVerificationException

class IdentityRepositoryImpl(private val identityApi: IdentityApi) : IdentityRepository {

    override suspend fun sendValidationCode() = identityApi.sendValidationCode().getOrThrow()

    /**
     * transform discards the empty success body, so a good code returns Unit and a bad one throws.
     */
    override suspend fun verifyValidationCode(code: String) =
        identityApi.verifyValidationCode(IdentityApi.VerifyCodeRequest(code)).mapOrThrow(
            transform = {},
            mapError = { error ->
                if (error is ApiErrorException.InvalidUserValidationCode) {
                    // Carries the server's error message, which is null when the error has no
                    // data.
                    IdentityVerificationException(error.apiErrorData?.message)
                } else {
                    // Every other error takes the common domain mapping.
                    error.toDomainException()
                }
            }
        )
}
