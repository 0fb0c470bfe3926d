/*
 * DomainException carrying only an optional cause; as a data class, it compares and prints by that
 * cause.
 */
package com.syverix.profile.domain.exception.discipline

import com.syverix.coredomain.exceptions.DomainException

data class ZipcodeRegionNotSupportedException(
    override val cause: Throwable?
) : DomainException()
