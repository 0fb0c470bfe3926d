/*
 * Returns the notification category list exactly as the repository gives it; invoke and execute
 * are two names for the same call, so callers can use either.
 */
package com.syverix.profile.domain.usecase

import com.syverix.coredomain.model.profile.NotificationCategory
import com.syverix.profile.domain.repository.ProfileNotificationsRepository

class GetNotificationCategoriesUseCase(
    private val profileNotificationsRepository: ProfileNotificationsRepository,
) {
    suspend operator fun invoke(): List<NotificationCategory> =
        profileNotificationsRepository.getNotificationCategories()

    suspend fun execute(): List<NotificationCategory> = invoke()
}
