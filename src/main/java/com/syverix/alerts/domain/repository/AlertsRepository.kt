package com.syverix.alerts.domain.repository

import com.syverix.alerts.domain.model.UserNotificationsData

/**
 * AlertsViewModel treats any exception thrown here as a failed page.
 */
interface AlertsRepository {
    /** The page of at most [limit] alerts starting at offset [page], newest first. */
    suspend fun fetchUserNotifications(limit: Int, page: Int): UserNotificationsData
}
