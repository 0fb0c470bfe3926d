/*
 * Converts one response body into a domain page, giving defaults for absent or unknown fields; a
 * created_at that fails to parse throws out of map.
 */
package com.syverix.alerts.data.model.mapper

import com.syverix.alerts.data.model.UserNotificationsResponse
import com.syverix.alerts.domain.model.AlertData
import com.syverix.alerts.domain.model.AlertType
import com.syverix.alerts.domain.model.Notification
import com.syverix.alerts.domain.model.UserNotificationsData
import java.time.OffsetDateTime

class UserNotificationsResponseMapper {

    fun map(response: UserNotificationsResponse): UserNotificationsData {
        // A null list maps to an empty page. An unknown or null type becomes UNKNOWN_NOTIFICATION,
        // and a null title or body becomes empty.
        val notifications = response.notifications.orEmpty().map { dto ->
            Notification(
                type = AlertType.entries.firstOrNull { it.name.equals(dto.type, ignoreCase = true) }
                    ?: AlertType.UNKNOWN_NOTIFICATION,
                data = AlertData(dto.data.id, dto.data.title.orEmpty(), dto.data.body.orEmpty(), dto.data.action),
                createdAt = OffsetDateTime.parse(dto.createdAt),
            )
        }
        // Without meta there is no next page and the offset falls back to the item count: 12 items
        // and no meta give hasNextPage false and offset 12.
        val meta = response.meta
        return UserNotificationsData(
            notifications,
            UserNotificationsData.Meta(hasNextPage = meta?.hasNextPage == true, offset = meta?.offset ?: notifications.size)
        )
    }
}
