// STAND-IN for the Apptimize SDK (com.apptimize), which no registry here serves and whose
// servers can't be reached. It has only the members the app's ApptimizeExperimentationApiProvider
// calls and behaves as the SDK does with no experiment metadata from the server: every test runs
// its baseline, feature flags are off (unless featureFlagsOn names them), variables keep their defaults and no test is enrolled.
// It keeps in memory what it is handed (tracked event names, the user ids and user attributes,
// the listeners), so a test can read them.
package com.apptimize

import android.content.Context
import java.util.Date
import java.util.EnumSet

object Apptimize {

    enum class ApptimizeMetadataStateFlags { AVAILABLE, UP_TO_DATE, REFRESHING }

    enum class IsFirstTestRun { YES, NO }

    enum class UnenrollmentReason { VARIANT_CHANGED, TEST_ENDED, USER_ID_CHANGED, UNKNOWN }

    interface MetadataStateChangedListener {
        fun onApptimizeForegrounded(willRefreshMetadata: Boolean)
        fun onMetadataStateChanged(stateFlags: EnumSet<ApptimizeMetadataStateFlags>?)
    }

    interface OnTestEnrollmentChangedListener {
        fun onEnrolledInTest(apptimizeTestInfo: ApptimizeTestInfo?)
        fun onUnenrolledInTest(apptimizeTestInfo: ApptimizeTestInfo?, unenrollmentReason: UnenrollmentReason?)
    }

    fun interface OnExperimentsProcessedListener {
        fun onExperimentsProcessed()
    }

    fun interface OnTestRunListener {
        fun onTestRun(testInfo: ApptimizeTestInfo?, isFirstTestRun: IsFirstTestRun)
    }

    private val lock = Any()
    private var metadataState: EnumSet<ApptimizeMetadataStateFlags> =
        EnumSet.noneOf(ApptimizeMetadataStateFlags::class.java)
    private val metadataListeners = mutableListOf<MetadataStateChangedListener>()
    private val experimentsProcessedListeners = mutableListOf<OnExperimentsProcessedListener>()
    private val trackedEvents = mutableListOf<String>()
    private val userAttributes = linkedMapOf<String, String?>()

    var appKey: String? = null
        private set
    var options: ApptimizeOptions? = null
        private set
    var customerUserId: String? = null
        private set
    var pilotTargetingId: String? = null
        private set
    var testEnrollmentChangedListener: OnTestEnrollmentChangedListener? = null
        private set
    var testRunListener: OnTestRunListener? = null
        private set

    val events: List<String> get() = synchronized(lock) { trackedEvents.toList() }
    val attributes: Map<String, String?> get() = synchronized(lock) { userAttributes.toMap() }

    /**
     * With no server to fetch from, the (empty) metadata is available and up to date at once;
     * the metadata listeners hear of it.
     */
    @JvmStatic
    fun setup(context: Context, appKey: String, options: ApptimizeOptions) {
        val listeners = synchronized(lock) {
            this.appKey = appKey
            this.options = options
            metadataState = EnumSet.of(ApptimizeMetadataStateFlags.AVAILABLE, ApptimizeMetadataStateFlags.UP_TO_DATE)
            metadataListeners.toList()
        }
        // Listeners run synchronously inside setup, after the lock is released; the SDK reports
        // metadata state later, once fetched from its server.
        listeners.forEach { it.onMetadataStateChanged(getMetadataState()) }
        synchronized(lock) { experimentsProcessedListeners.toList() }.forEach { it.onExperimentsProcessed() }
    }

    @JvmStatic
    fun getMetadataState(): EnumSet<ApptimizeMetadataStateFlags> = synchronized(lock) { EnumSet.copyOf(metadataState) }

    @JvmStatic
    fun addMetadataStateChangedListener(listener: MetadataStateChangedListener) {
        synchronized(lock) { metadataListeners += listener }
    }

    @JvmStatic
    fun removeMetadataStateChangedListener(listener: MetadataStateChangedListener) {
        synchronized(lock) { metadataListeners -= listener }
    }

    @JvmStatic
    fun addOnExperimentsProcessedListener(listener: OnExperimentsProcessedListener) {
        synchronized(lock) { experimentsProcessedListeners += listener }
    }

    @JvmStatic
    fun setOnTestEnrollmentChangedListener(listener: OnTestEnrollmentChangedListener?) {
        // Only stored: this stub never calls it, whereas the SDK calls it on enrolment changes.
        testEnrollmentChangedListener = listener
    }

    @JvmStatic
    fun setOnTestRunListener(listener: OnTestRunListener?) {
        testRunListener = listener
    }

    @JvmStatic
    fun track(eventName: String) {
        synchronized(lock) { trackedEvents += eventName }
    }

    /**
     * No metadata names this test, so the user is not enrolled and the baseline runs.
     */
    @JvmStatic
    fun runTest(testName: String, test: ApptimizeTest) {
        test.baseline()
    }

    /** The feature flags the experiment dashboard turned on (none unless a test sets them). */
    val featureFlagsOn: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    @JvmStatic
    fun isFeatureFlagOn(featureFlagName: String): Boolean = featureFlagName in featureFlagsOn

    /**
     * Tests the user is enrolled in, by name: none without metadata.
     */
    @JvmStatic
    fun getTestInfo(): Map<String, ApptimizeTestInfo> = emptyMap()

    @JvmStatic
    fun setCustomerUserId(userId: String?) {
        customerUserId = userId
    }

    @JvmStatic
    fun setPilotTargetingId(pilotTargetingId: String?) {
        this.pilotTargetingId = pilotTargetingId
    }

    @JvmStatic
    fun setUserAttribute(attributeName: String, attributeValue: String?) {
        synchronized(lock) { userAttributes[attributeName] = attributeValue }
    }

    @JvmStatic
    fun clearAllUserAttributes() {
        synchronized(lock) { userAttributes.clear() }
    }
}

/**
 * Setup options; the stand-in keeps them so a test can read what the app asked for.
 */
class ApptimizeOptions {
    var isRefreshingMetadataOnSetup: Boolean = false
        private set
    var forceVariantsShowWinnersAndInstantUpdates: Boolean = false
        private set
    var updateMetadataTimeout: Long = 0
        private set

    fun setIsRefreshingMetadataOnSetup(value: Boolean) = apply { isRefreshingMetadataOnSetup = value }
    fun setForceVariantsShowWinnersAndInstantUpdates(value: Boolean) = apply { forceVariantsShowWinnersAndInstantUpdates = value }
    fun setUpdateMetadataTimeout(timeoutMs: Long) = apply { updateMetadataTimeout = timeoutMs }
}

/**
 * A code-block test: Apptimize calls [baseline] or the method named after the enrolled variant.
 */
abstract class ApptimizeTest {
    abstract fun baseline()
}

/**
 * What Apptimize knows about one test the user is enrolled in.
 */
class ApptimizeTestInfo(
    val testId: Long,
    val testName: String?,
    val enrolledVariantId: Long,
    val enrolledVariantName: String?,
    val testStartedDate: Date,
    val testEnrolledDate: Date,
    val cycle: Int,
    val currentPhase: Int,
    val participationPhase: Int,
    private val participated: Boolean,
) {
    fun userHasParticipated(): Boolean = participated
}

/**
 * A dynamic variable; with no metadata it keeps its default.
 */
class ApptimizeVar<T> private constructor(val name: String, private val defaultValue: T) {
    fun value(): T = defaultValue

    companion object {
        @JvmStatic
        fun createInteger(name: String, defaultValue: Int): ApptimizeVar<Int> = ApptimizeVar(name, defaultValue)
    }
}
