/*
 * Fetches the platform versions for an app and a platform and hands back the DTO inside a Result.
 */
package com.syverix.coredata.repository.misc

import com.syverix.coredata.Result
import com.syverix.coredata.data.networking.api.misc.CoreMiscApi
import com.syverix.coredata.model.versioning.PlatformVersionsDto
import com.syverix.coredata.toException
import com.syverix.networking.common.NetworkResponse

/**
 * Backend data handed on as DTOs, with failures as [Result.Error] instead of thrown.
 */
class MiscDtoRepository(
    private val coreMiscApi: CoreMiscApi,
) {
    /**
     * A Success passes its data through. Every other response becomes Result.Error with the
     * exception from toException, wrapped in a new Exception when that Throwable is not an
     * Exception.
     */
    suspend fun getPlatformVersions(app: String, platform: String): Result<PlatformVersionsDto> =
        when (val response = coreMiscApi.getPlatformVersions(app, platform)) {
            is NetworkResponse.Success -> Result.Success(response.data)
            else -> Result.Error(response.toException().let { it as? Exception ?: Exception(it) })
        }
}
