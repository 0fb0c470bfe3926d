package com.syverix.coredomain.model.profile

/**
 * A kind of notification the user can opt in to, and whether it comes as a text message.
 */
data class NotificationCategory(
    val name: String,
    val isTextMessageEnabled: Boolean,
)

/**
 * False for an empty list, so areTextMessagesDisabled is then true.
 */
fun List<NotificationCategory>.hasTextMessagesEnabled(): Boolean = any { it.isTextMessageEnabled }

fun List<NotificationCategory>.areTextMessagesDisabled(): Boolean = !hasTextMessagesEnabled()
