package com.syverix.analytics

import com.syverix.analytics.provider.events.AnalyticsEvent

/**
 * One analytics back-end. [AnalyticsManager] hands every event and user change to each provider;
 * a provider turns them into its SDK's format.
 */
interface AnalyticsApiProvider {

    /**
     * [experimentProperties] are the user's current experiment enrolments, sent with the event.
     */
    fun track(event: AnalyticsEvent, experimentProperties: Map<String, Any?>)

    /**
     * A null [userId] keeps the anonymous user and only sets the [properties].
     */
    fun setUserProperties(userId: String?, properties: Map<String, Any?>)

    /**
     * Forgets the user and their properties, as on log out.
     */
    fun reset()
}
