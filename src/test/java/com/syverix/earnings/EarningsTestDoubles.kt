/*
 * A test analytics provider that other code can use through manager(). It wraps this single
 * provider and an ExperimentationStub in an AnalyticsManager, so every tracked event's name lands
 * in events, and the other calls do nothing.
 */
package com.syverix.earnings

import com.syverix.analytics.AnalyticsApiProvider
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.experimentation.domain.ExperimentationStub

/** Analytics that keeps the names of the events it was given. */
class RecordingAnalytics : AnalyticsApiProvider {
    val events = mutableListOf<String>()

    override fun track(event: AnalyticsEvent, experimentProperties: Map<String, Any?>) {
        events += event.name
    }

    override fun setUserProperties(userId: String?, properties: Map<String, Any?>) = Unit

    override fun reset() = Unit

    fun manager() = AnalyticsManager(listOf(this), ExperimentationStub())
}
