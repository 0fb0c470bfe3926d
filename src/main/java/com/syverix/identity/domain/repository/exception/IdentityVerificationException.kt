/*
 * The server's rejection of a verification code; the message may be null.
 */
package com.syverix.identity.domain.repository.exception

class IdentityVerificationException(message: String?) : Exception(message)
