/*
 * Domain exception that wraps only an optional cause; equal causes make equal instances.
 */
package com.syverix.profile.domain.exception.discipline

import com.syverix.coredomain.exceptions.DomainException

data class DisciplineNotSupportedInRegionException(
    override val cause: Throwable?
) : DomainException()
