/*
 * Fetches the available disciplines. The path has no leading slash, so Retrofit resolves it
 * against the base URL's path rather than the host root.
 */
package com.syverix.credentialing.data.api

import com.syverix.credentialing.data.model.discipline.DisciplineGetDto
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import retrofit2.http.GET

@ExcludeFromJacocoGeneratedReport
internal interface UserDisciplineApi {
    @GET("onboarding/api/v1/discipline")
    suspend fun getAvailableDisciplines(): NetworkResponse<DisciplineGetDto, ApiErrorData>
}
