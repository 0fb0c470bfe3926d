/*
 * Domain error that carries no message of its own.
 */
package com.syverix.credentialing.domain.exceptions

import com.syverix.coredomain.exceptions.DomainException

/**
 * As a data object, it is a single shared instance with a readable toString.
 */
data object DeleteShiftBeforePerformingActionException : DomainException()
