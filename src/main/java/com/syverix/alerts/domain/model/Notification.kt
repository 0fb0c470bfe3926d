package com.syverix.alerts.domain.model

import java.time.OffsetDateTime

/**
 * Entry names must match the server's type strings, ignoring case. Renaming an entry turns those
 * alerts into UNKNOWN_NOTIFICATION.
 */
enum class AlertType { PREMIUM_RATE_SHIFT_POSTED, SHIFT_RESOLVED, ASSIGNED_TO_SHIFT, UNKNOWN_NOTIFICATION }

/** [action] is the link the alert opens. */
data class AlertData(val id: String, val title: String, val body: String, val action: String?)

data class Notification(val type: AlertType, val data: AlertData, val createdAt: OffsetDateTime) {
    val id: String get() = data.id
}

/** One page of the user's alerts; [Meta.offset] is where the next page starts. */
data class UserNotificationsData(val notifications: List<Notification>, val meta: Meta) {
    data class Meta(val hasNextPage: Boolean, val offset: Int)
}
