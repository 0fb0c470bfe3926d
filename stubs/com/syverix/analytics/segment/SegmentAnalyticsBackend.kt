// STAND-IN for the Segment Analytics SDK (com.segment.analytics.android), which can't be had
// here. It takes the calls the app's SegmentAnalyticsApiProvider makes (track, identify, reset)
// and keeps them in memory for tests to read.
package com.syverix.analytics.segment

import com.syverix.analytics.backend.RecordingAnalyticsBackend

object SegmentAnalyticsBackend : RecordingAnalyticsBackend("Segment") {

    fun track(event: String, properties: Map<String, Any?>) = record(event, properties)

    /**
     * Traits are merged into those already known, as Segment does; a null user id keeps the
     * current (or anonymous) user.
     */
    fun identify(userId: String?, traits: Map<String, Any?>) {
        // The Segment Android SDK throws when neither a user id nor traits are given, but this
        // stub accepts that and changes nothing.
        if (userId != null) identify(userId)
        traits.forEach { (name, value) -> putUserProperty(name, value) }
    }

    fun reset() = forgetUser()
}
