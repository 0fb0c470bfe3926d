/*
 * Asks HomeBaseApi whether a ZIP code is covered and returns only the is_supported flag; a failed
 * response is thrown by mapOrThrow.
 */
package com.syverix.profile.data.repository

import com.syverix.coredata.mapOrThrow
import com.syverix.profile.data.api.HomeBaseApi
import com.syverix.profile.domain.repository.HomeBaseRepository

internal class HomeBaseRepositoryImpl(
    private val homeBaseApi: HomeBaseApi,
) : HomeBaseRepository {

    override suspend fun isSupported(zipCode: String): Boolean =
        homeBaseApi.isZipCodeSupported(zipCode).mapOrThrow({ it.data.isSupported })
}
