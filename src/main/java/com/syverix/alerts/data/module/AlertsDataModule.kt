/*
 * Dagger bindings for the alerts data layer: the API is built from the shared Retrofit instance,
 * and the repository wraps it together with the response mapper.
 */
package com.syverix.alerts.data.module

import com.syverix.alerts.data.api.AlertsApi
import com.syverix.alerts.data.model.mapper.UserNotificationsResponseMapper
import com.syverix.alerts.data.repository.AlertsRepositoryImpl
import com.syverix.alerts.domain.repository.AlertsRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object AlertsDataModule {
    @Provides
    fun provideAlertsApi(retrofit: Retrofit): AlertsApi = retrofit.create(AlertsApi::class.java)

    /**
     * Unscoped, so each injection gets a new AlertsRepositoryImpl.
     */
    @Provides
    fun provideAlertsRepository(alertsApi: AlertsApi, responseMapper: UserNotificationsResponseMapper): AlertsRepository =
        AlertsRepositoryImpl(alertsApi, responseMapper)
}
