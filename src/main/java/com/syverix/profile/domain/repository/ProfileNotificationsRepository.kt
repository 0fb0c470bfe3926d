package com.syverix.profile.domain.repository

import com.syverix.coredomain.model.profile.NotificationCategory

/**
 * The user's notification settings: text messages (turned on through a confirmation code sent to
 * the phone) and push notifications.
 */
interface ProfileNotificationsRepository {
    suspend fun getNotificationCategories(): List<NotificationCategory>

    /**
     * Asks the backend to send a confirmation code by text message to [phone].
     */
    suspend fun enableTextMessages(phone: String)

    /**
     * True when [code] is the one sent to [phone].
     */
    suspend fun verifyConfirmationCode(phone: String, code: String): Boolean

    /**
     * Takes no code, so it does not confirm the phone on its own.
     */
    suspend fun setTextMessagesEnabled(enabled: Boolean)

    /**
     * Push opt-in has no confirmation step, unlike text messages.
     */
    suspend fun setPushOptIn(optIn: Boolean)
}
