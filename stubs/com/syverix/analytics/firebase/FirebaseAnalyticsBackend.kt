// STAND-IN for the Firebase Analytics SDK (com.google.firebase:firebase-analytics), which can't
// be had here. It takes the calls the app's FirebaseAnalyticsApiProvider makes (logEvent,
// setUserId, setUserProperty, resetAnalyticsData) and keeps them in memory for tests to read.
package com.syverix.analytics.firebase

import com.syverix.analytics.backend.RecordingAnalyticsBackend

object FirebaseAnalyticsBackend : RecordingAnalyticsBackend("Firebase") {

    /**
     * Firebase rejects event names that break its naming rules, but this stub records any name it
     * is given.
     */
    fun logEvent(name: String, params: Map<String, Any>) = record(name, params)

    fun setUserId(userId: String?) = identify(userId)

    /**
     * A null value removes the property, as in Firebase.
     */
    fun setUserProperty(name: String, value: String?) = putUserProperty(name, value)

    fun resetAnalyticsData() = forgetUser()
}
