package com.syverix.alerts.controller

import com.syverix.alerts.domain.model.UserNotificationsData
import com.syverix.alerts.domain.repository.AlertsRepository
import com.syverix.alerts.preferences.AlertsPrefsProvider
import com.syverix.foundation.flow.pagedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList

/**
 * Decides whether to show the alerts indicator by comparing a hash of all current notification ids
 * with the last saved one; the hash is order-sensitive, so reordered ids count as a change.
 */
class CheckAlertsNotificationIndicatorController(
    private val alertsRepository: AlertsRepository,
    private val alertsPrefsProvider: AlertsPrefsProvider,
) {

    private companion object {
        const val notificationsPageLimit = 100
    }

    /**
     * Compares the last saved hash of notification ids with the current one.
     * Saves the new hash if it differs, or resets it when there are no notifications.
     * @return whether notification alert should be shown
     */
    suspend operator fun invoke(): Boolean {
        val ids = fetchNotificationIds()
        val currentHash = ids.hashCode()

        return when {
            ids.isEmpty() -> {
                // reset last hash if there are no notifications
                alertsPrefsProvider.saveHash(0)
                false
            }
            // show indicator if the hash is different from the last one
            currentHash != alertsPrefsProvider.lastHash() -> {
                alertsPrefsProvider.saveHash(currentHash)
                true
            }
            else -> {
                false
            }
        }
    }

    private suspend fun fetchNotificationIds(): List<String> {
        val pagedFlow = pagedFlow(
            firstPageOffset = 0,
            getNextPageOffset = UserNotificationsData::nextPageOffset,
            requestPage = { pageOffset ->
                alertsRepository.fetchUserNotifications(
                    limit = notificationsPageLimit,
                    page = pageOffset,
                )
            }
        ).map { pageData -> pageData.notifications.map { it.id } }
        // Collects every page before hashing, so the result reflects the full id list rather than
        // just the first notificationsPageLimit items.
        return pagedFlow.toList().flatten().toList()
    }

}

/**
 * Null ends paging; otherwise meta.offset is passed as the next page argument.
 */
private val UserNotificationsData.nextPageOffset: Int?
    get() = with(meta) { if (hasNextPage) offset else null }
