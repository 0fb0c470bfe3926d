// STAND-IN for the Pendo SDK (sdk.pendo.io), which can't be had here. It takes the calls the
// app's PendoAnalyticsApiProvider makes (startSession, track, endSession) and keeps them in
// memory for tests to read.
package com.syverix.analytics.pendo

import com.syverix.analytics.backend.RecordingAnalyticsBackend

object PendoAnalyticsBackend : RecordingAnalyticsBackend("Pendo") {

    /**
     * A null visitor id starts an anonymous session.
     */
    fun startSession(visitorId: String?, visitorData: Map<String, Any>) {
        forgetUser()
        identify(visitorId)
        visitorData.forEach { (name, value) -> putUserProperty(name, value) }
    }

    fun track(event: String, properties: Map<String, Any>) = record(event, properties)

    fun endSession() = forgetUser()
}
