package com.syverix.analytics.pendo

import com.syverix.analytics.AnalyticsApiProvider
import com.syverix.analytics.provider.events.AnalyticsEvent

/**
 * Sends events to Pendo. Pendo takes flat values only, so maps (the experiment enrolments)
 * become "name:variant,name:variant" and nulls are left out. Identifying the user starts a
 * Pendo session for them; a reset ends it and starts an anonymous one.
 */
class PendoAnalyticsApiProvider(
    private val pendo: PendoAnalyticsBackend = PendoAnalyticsBackend,
) : AnalyticsApiProvider {

    override fun track(event: AnalyticsEvent, experimentProperties: Map<String, Any?>) {
        pendo.track(event.name, flatten(event.properties + experimentProperties))
    }

    override fun setUserProperties(userId: String?, properties: Map<String, Any?>) {
        // A null id reuses the session's current visitor, so a property update keeps the same
        // user.
        pendo.startSession(userId ?: pendo.userId, flatten(properties))
    }

    override fun reset() {
        // The old session ends before the new one starts. The null id makes the new one anonymous.
        pendo.endSession()
        pendo.startSession(null, emptyMap())
    }

    private fun flatten(properties: Map<String, Any?>): Map<String, Any> = buildMap {
        for ((key, value) in properties) {
            when (value) {
                // Nulls and empty maps are left out, never sent as empty values.
                null -> Unit
                is String, is Number, is Boolean -> put(key, value)
                is Map<*, *> -> if (value.isNotEmpty()) {
                    put(key, value.entries.joinToString(",") { "${it.key}:${it.value}" })
                }
                else -> put(key, value.toString())
            }
        }
    }
}
