/*
 * Retrofit API with two suspending GET calls, one for embedded-service configuration and one for
 * business hours. Both calls are keyed by org id and config name and return network DTOs.
 */
package com.salesforce.android.smi.network.internal.api.config

import com.salesforce.android.smi.network.internal.dto.response.businesshours.NetworkBusinessHoursConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkRemoteConfiguration
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Locale

internal interface RemoteConfigApi {
    @GET("embeddedservice/v1/embedded-service-config")
    suspend fun getRemoteConfiguration(
        @Query("esConfigName") esConfigName: String,
        @Query("orgId") orgId: String,
        @Query("language") language: String = Locale.getDefault().toLanguageTag(),
    ): NetworkRemoteConfiguration

    /**
     * Takes orgId and esConfigName in the opposite order to getRemoteConfiguration. Both are
     * Strings, so a positional swap still compiles; named arguments prevent this.
     */
    @GET("embeddedservice/v1/businesshours")
    suspend fun getBusinessHours(
        @Query("orgId") orgId: String,
        @Query("esConfigName") esConfigName: String
    ): NetworkBusinessHoursConfiguration
}
