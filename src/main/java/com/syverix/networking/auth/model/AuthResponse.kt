/*
 * Represents an authentication result: a stateless success, or a failure with its cause and
 * optional server error.
 */
package com.syverix.networking.auth.model

import com.syverix.networking.common.ApiErrorData

sealed class AuthResponse {
    object Success: AuthResponse()

    data class Failure(
        val throwable: Throwable,
        val serverError: ApiErrorData? = null
    ) : AuthResponse()
}
