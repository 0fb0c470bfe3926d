package com.syverix.analytics.segment

import com.syverix.analytics.AnalyticsApiProvider
import com.syverix.analytics.provider.events.AnalyticsEvent

/**
 * Sends events to Segment as they are: Segment takes any name and nested properties. Null
 * properties are left out.
 */
class SegmentAnalyticsApiProvider(
    private val segment: SegmentAnalyticsBackend = SegmentAnalyticsBackend,
) : AnalyticsApiProvider {

    override fun track(event: AnalyticsEvent, experimentProperties: Map<String, Any?>) {
        // An experiment property with the same key as an event property replaces it, because the
        // right-hand map of + wins. Null values are then dropped from the merged map.
        segment.track(event.name, (event.properties + experimentProperties).filterValues { it != null })
    }

    override fun setUserProperties(userId: String?, properties: Map<String, Any?>) {
        segment.identify(userId, properties.filterValues { it != null })
    }

    override fun reset() {
        segment.reset()
    }
}
