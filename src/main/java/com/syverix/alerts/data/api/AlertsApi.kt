/*
 * Retrofit declaration of the paged notifications GET, which AlertsRepositoryImpl calls and
 * unwraps with mapOrThrow.
 */
package com.syverix.alerts.data.api

import com.syverix.alerts.data.model.UserNotificationsResponse
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AlertsApi {
    /**
     * offset receives the repository's page argument unchanged.
     */
    @GET("api/v1/notifications")
    suspend fun fetchUserNotifications(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): NetworkResponse<UserNotificationsResponse, ApiErrorData>
}
