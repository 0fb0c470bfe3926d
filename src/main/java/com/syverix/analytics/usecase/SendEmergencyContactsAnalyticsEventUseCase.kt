/*
 * Wraps the given emergency contacts event type in an AnalyticsEvent.EmergencyContacts and hands
 * it to the AnalyticsManager for tracking.
 */
package com.syverix.analytics.usecase

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.analytics.provider.events.AnalyticsEvent.EmergencyContacts.EmergencyContactsEventType
import javax.inject.Inject

/**
 * Sends what the user did on the emergency contacts screens.
 */
class SendEmergencyContactsAnalyticsEventUseCase @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) {
    /**
     * Returns nothing, so any exception thrown by track reaches the caller.
     */
    suspend fun execute(eventType: EmergencyContactsEventType) {
        analyticsManager.track(AnalyticsEvent.EmergencyContacts(eventType))
    }
}
