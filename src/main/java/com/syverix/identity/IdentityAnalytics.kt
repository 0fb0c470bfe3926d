/*
 * Sends the identity check's analytics events. Callers pick one of the IdentityVerification events
 * and track forwards it unchanged to the shared manager.
 */
package com.syverix.identity

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent.IdentityVerification

/** The identity check's analytics events, sent through the app's [AnalyticsManager]. */
class IdentityAnalytics(private val analyticsManager: AnalyticsManager) {

    fun track(event: IdentityVerification) = analyticsManager.track(event)

    /**
     * Short names for the shared event objects, so callers can reach them through
     * IdentityAnalytics.
     */
    object Event {
        val IdentityVerificationCodeRequested = IdentityVerification.CodeRequested
        val IdentityVerificationSuccess = IdentityVerification.Success
        val IdentityVerificationFailure = IdentityVerification.Failure
        val IdentityVerificationViewed = IdentityVerification.Viewed
    }
}
