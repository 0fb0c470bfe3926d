package com.syverix.analytics.usecase

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.analytics.provider.events.AnalyticsEvent.OnboardingAction.OnboardingActionEventType
import javax.inject.Inject

/**
 * Sends that one onboarding step (DOB, SSN, licence, payment method, ...) was completed.
 */
class SendOnboardingActionAnalyticsEventUseCase @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) {
    /**
     * Called as useCase(type). Each call passes its own OnboardingAction event to the analytics
     * manager, so two calls give two events.
     */
    suspend operator fun invoke(eventType: OnboardingActionEventType) {
        analyticsManager.track(AnalyticsEvent.OnboardingAction(eventType))
    }
}
