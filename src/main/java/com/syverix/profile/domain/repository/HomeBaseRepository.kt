package com.syverix.profile.domain.repository

/**
 * Only looks up coverage; a home base is saved through ProfileRepository.
 */
interface HomeBaseRepository {
    /** True when the service covers [zipCode]; an invalid code throws a ValidationException. */
    suspend fun isSupported(zipCode: String): Boolean
}
