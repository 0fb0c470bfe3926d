/*
 * Implements AlertsRepository with one network call per page, mapping the body through
 * UserNotificationsResponseMapper.
 */
package com.syverix.alerts.data.repository

import com.syverix.alerts.data.api.AlertsApi
import com.syverix.alerts.data.model.mapper.UserNotificationsResponseMapper
import com.syverix.alerts.domain.model.UserNotificationsData
import com.syverix.alerts.domain.repository.AlertsRepository
import com.syverix.coredata.mapOrThrow

class AlertsRepositoryImpl(
    private val alertsApi: AlertsApi,
    private val responseMapper: UserNotificationsResponseMapper,
) : AlertsRepository {

    /**
     * page goes to the API as offset unchanged; any exception from the call or the mapper reaches
     * the caller, and AlertsViewModel.loadPage catches it.
     */
    override suspend fun fetchUserNotifications(limit: Int, page: Int): UserNotificationsData =
        alertsApi.fetchUserNotifications(limit = limit, offset = page).mapOrThrow(responseMapper::map)
}
