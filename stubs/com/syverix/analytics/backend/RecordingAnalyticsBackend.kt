// STAND-IN for the analytics back-ends (Firebase Analytics, Segment, Pendo), which can't be
// reached here. It keeps, in memory, every event, user id and user property it is handed, so a
// test can read what the app sent. Nothing leaves the process.
package com.syverix.analytics.backend

/**
 * One back-end's memory: the events in the order they came, the current user id and the
 * current user properties. Safe to call from any thread.
 */
open class RecordingAnalyticsBackend(val vendor: String) {

    data class RecordedEvent(
        val name: String,
        val properties: Map<String, Any?>,
        val userId: String?,
    )

    private val lock = Any()
    private val recordedEvents = mutableListOf<RecordedEvent>()
    private val recordedUserProperties = linkedMapOf<String, Any?>()
    private var currentUserId: String? = null

    val events: List<RecordedEvent>
        get() = synchronized(lock) { recordedEvents.toList() }

    val eventNames: List<String>
        get() = events.map { it.name }

    val userId: String?
        get() = synchronized(lock) { currentUserId }

    val userProperties: Map<String, Any?>
        get() = synchronized(lock) { recordedUserProperties.toMap() }

    protected fun record(name: String, properties: Map<String, Any?>) = synchronized(lock) {
        recordedEvents += RecordedEvent(name, properties.toMap(), currentUserId)
    }

    protected fun identify(userId: String?) = synchronized(lock) {
        currentUserId = userId
    }

    protected fun putUserProperty(name: String, value: Any?) = synchronized(lock) {
        if (value == null) recordedUserProperties.remove(name) else recordedUserProperties[name] = value
    }

    /**
     * Forgets the user and the user properties; events already sent stay sent.
     */
    protected fun forgetUser() = synchronized(lock) {
        currentUserId = null
        recordedUserProperties.clear()
    }

    /**
     * Empties the memory, events included (for tests that start from nothing).
     */
    fun clear() = synchronized(lock) {
        recordedEvents.clear()
        recordedUserProperties.clear()
        currentUserId = null
    }
}
