/*
 * Turns data-layer API errors into domain exceptions. The two region and discipline API errors
 * become their matching domain types and keep the original as the wrapped error. Any other error
 * becomes a plain DomainException.
 */
package com.syverix.profile.data.mapper.discipline

import com.syverix.coredata.ApiErrorException
import com.syverix.coredomain.exceptions.DomainException
import com.syverix.profile.domain.exception.discipline.DisciplineNotSupportedInRegionException
import com.syverix.profile.domain.exception.discipline.ZipcodeRegionNotSupportedException

class AvailableShiftCountErrorMapper {

    fun toDomainException(apiErrorException: ApiErrorException): DomainException {
        // The else branch catches every other subtype, so a new ApiErrorException subtype stays
        // generic until it gets its own branch.
        return when (apiErrorException) {
            is ApiErrorException.UnsupportedRegionException -> ZipcodeRegionNotSupportedException(apiErrorException)
            is ApiErrorException.DisciplineNotSupportedInRegionException -> DisciplineNotSupportedInRegionException(
                apiErrorException
            )

            else -> DomainException(cause = apiErrorException)
        }
    }

}
