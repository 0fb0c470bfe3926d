/*
 * Adapts the Apptimize SDK to ExperimentationApiProvider. Construction registers a test-run
 * listener, sets up the SDK, then registers enrollment listeners. Those callbacks fill two
 * in-memory buckets keyed by test name, enrolled and participated, each mapping to the variant
 * name, and republish copies of both through a StateFlow. A second StateFlow carries the latest
 * test run reported with both a name and a variant. Metadata readiness starts false and turns true
 * only after waitForMetadataReady sees that Apptimize is not refreshing.
 */
package com.syverix.experimentation.apptimize

import android.content.Context
import com.apptimize.Apptimize
import com.apptimize.ApptimizeOptions
import com.apptimize.ApptimizeTest
import com.apptimize.ApptimizeTestInfo
import com.apptimize.ApptimizeVar
import com.syverix.experimentation.ExperimentationApiProvider
import com.syverix.experimentation.domain.Experiment
import com.syverix.experimentation.domain.ExperimentAnalyticsProperties
import com.syverix.experimentation.domain.FeatureFlag
import com.syverix.experimentation.domain.ParticipatedExperiment
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import java.util.EnumSet

@ExcludeFromJacocoGeneratedReport
class ApptimizeExperimentationApiProvider(context: Context): ExperimentationApiProvider {

    /**
     * The two buckets are written only by the SDK listeners and resetAnalyticsProperties.
     * Consumers see snapshot copies taken in publishAnalyticsProperties.
     */
    private val experimentProperties = HashMap<String, HashMap<String, String>>()
    private val _observableExperimentAnalyticsProperties = MutableStateFlow<ExperimentAnalyticsProperties>(
        ExperimentAnalyticsProperties(emptyMap(),
        emptyMap())
    )
    /**
     * Stays null until the first test-run callback that has both a test name and an enrolled
     * variant name.
     */
    private val _observableParticipatedExperiment = MutableStateFlow<ParticipatedExperiment?>(null)
    private val observableMetaDataReadyState: MutableStateFlow<Boolean>

    override fun observableExperimentAnalyticsProperties(): StateFlow<ExperimentAnalyticsProperties> = _observableExperimentAnalyticsProperties
    override fun getObservableParticipatedExperiment(): StateFlow<ParticipatedExperiment?> = _observableParticipatedExperiment
    override fun metadataReadyState(): MutableStateFlow<Boolean> {
        return observableMetaDataReadyState
    }
    init {
        // Both keys must exist before any listener fires, because every later write looks them up
        // with ?. and would silently drop the update for a missing key.
        experimentProperties["EnrolledExperiments"] = HashMap<String, String>()
        experimentProperties["ParticipatedExperiments"] = HashMap<String, String>()

        setUpTestRunListener()

        Apptimize.setup(
            context,
            "YOUR_APPTIMIZE_APP_KEY",
            ApptimizeOptions()
                .setIsRefreshingMetadataOnSetup(true)
                .setForceVariantsShowWinnersAndInstantUpdates(true)
                .setUpdateMetadataTimeout(250)
        )

        setUpEnrollmentListeners()

        observableMetaDataReadyState = MutableStateFlow(false)
    }
    override fun track(name: String) {
        Apptimize.track(name)
    }

    override fun getVariant(experiment: Experiment): Experiment.Variant {
        // Each branch callback assigns the result. Reading variantResult throws
        // UninitializedPropertyAccessException if runTest returns without calling one of them.
        lateinit var variantResult: Experiment.Variant
        Apptimize.runTest(experiment.name, object: ApptimizeTest() {

            override fun baseline() {
                variantResult = Experiment.Variant.VARIANT_BASELINE
            }

            /**
             * Selects the first variant.
             */
            fun variation1() {
                variantResult = Experiment.Variant.VARIANT_1
            }

            /**
             * Selects the second variant.
             */
            fun variation2() {
                variantResult = Experiment.Variant.VARIANT_2
            }

            /**
             * Selects the third variant.
             */
            fun variation3() {
                variantResult = Experiment.Variant.VARIANT_3
            }

            /**
             * Selects the fourth variant.
             */
            fun variation4() {
                variantResult = Experiment.Variant.VARIANT_4
            }
        })
        return variantResult
    }

    override fun isFeatureFlagOn(featureFlag: FeatureFlag): Boolean {
        return Apptimize.isFeatureFlagOn(featureFlag.name)
    }

    override fun integerVariable(name: String, defaultValue: Int): Int {
        return ApptimizeVar.createInteger(name, defaultValue).value()
    }

    /**
     * Publishes true on the metadata ready state as soon as Apptimize is no longer
     * refreshing its metadata.
     */
    override fun waitForMetadataReady() {
        // Each call made while metadata is refreshing adds its own listener. Each such listener
        // removes itself after the first change that finds metadata ready.
        if (isMetadataReady()) {
            observableMetaDataReadyState.value = true
        } else {
            Apptimize.addMetadataStateChangedListener(object : Apptimize.MetadataStateChangedListener{
                override fun onApptimizeForegrounded(willRefreshMetadata: Boolean) {
                    Timber.d("Application foregrounded: will refresh meta data ? %s", willRefreshMetadata)
                }

                // stateFlags is ignored. Readiness is rechecked through isMetadataReady, so both
                // paths use the same test.
                override fun onMetadataStateChanged(stateFlags: EnumSet<Apptimize.ApptimizeMetadataStateFlags>?) {
                    if (isMetadataReady()) {
                        observableMetaDataReadyState.value = true
                        // Removing the listener here keeps it from firing again once the flag is
                        // already true.
                        Apptimize.removeMetadataStateChangedListener(this)
                    }
                }
            })
        }
    }

    override fun resetAnalyticsProperties() {
        // The buckets are cleared in place rather than replaced, so both keys stay present for
        // later ?. writes.
        experimentProperties.values.forEach { it.clear() }
        _observableExperimentAnalyticsProperties.value = ExperimentAnalyticsProperties(
            emptyMap(),
            emptyMap()
        )
        // A null id makes setUser clear the customer id, the pilot targeting id and all user
        // attributes.
        setUser(null, emptyMap())
    }

    override fun setUser(userId: String?, userProperties: Map<String,Any?>) {
        // The same id feeds both the customer user id and the pilot targeting id.
        Apptimize.setCustomerUserId(userId)
        Apptimize.setPilotTargetingId(userId)
        Timber.d("User ID set to %s", userId)
        if (userId == null) {
            // No user - clear the attributes to reset them
            Apptimize.clearAllUserAttributes()
        } else {
            Timber.d("Setting user attributes: %s", userProperties)
            for ((key, value) in userProperties) {
                // A null value stays null; any other value goes through toString, so 42 is stored
                // as "42".
                Apptimize.setUserAttribute(key, value?.toString())
            }
        }
    }

    fun isMetadataReady(): Boolean {
        // Ready means only that REFRESHING is absent from the current metadata state set.
        return !Apptimize.getMetadataState().contains(Apptimize.ApptimizeMetadataStateFlags.REFRESHING)
    }

    fun publishAnalyticsProperties() {
        // toMap copies each bucket, so values already published do not change when the maps are
        // mutated later.
        val participatedExperiments = experimentProperties["ParticipatedExperiments"]?.toMap() ?: emptyMap()
        val enrolledExperiments = experimentProperties["EnrolledExperiments"]?.toMap() ?: emptyMap()
        _observableExperimentAnalyticsProperties.value = ExperimentAnalyticsProperties(
            participatedExperiments,
            enrolledExperiments
        )
    }

    fun setUpEnrollmentListeners() {
        // After experiments are processed, every test from getTestInfo is synced and a single
        // publish follows, rather than one publish per test.
        Apptimize.addOnExperimentsProcessedListener {
            Timber.d("onExperimentsProcessed() callback triggered, about to refresh Enrolled and Participated " +
                    "experiments data...")
            // Refresh the enrolled and participated state of every known test.
            for (testInfo in Apptimize.getTestInfo().values) {
                updateExperimentProperties(testInfo)
            }
            publishAnalyticsProperties()
        }

        // Attach an OnTestEnrollmentChangedListener to update enrolled experiments
        Apptimize.setOnTestEnrollmentChangedListener(object : Apptimize.OnTestEnrollmentChangedListener {
            override fun onEnrolledInTest(apptimizeTestInfo: ApptimizeTestInfo?) {
                updateExperimentProperties(apptimizeTestInfo)
                publishAnalyticsProperties()
            }

            override fun onUnenrolledInTest(apptimizeTestInfo: ApptimizeTestInfo?,
                                            unenrollmentReason: Apptimize.UnenrollmentReason?) {
                // Only the enrolled bucket is touched here. A participated entry for the same test
                // stays until a later sync or reset removes it.
                if (apptimizeTestInfo?.testName != null) {
                    experimentProperties["EnrolledExperiments"]?.remove(apptimizeTestInfo.testName)
                }
                publishAnalyticsProperties()
            }
        })
    }

    fun setUpTestRunListener() {
        Apptimize.setOnTestRunListener { testInfo, isFirstTestRun ->
            Timber.d("Experiment participant change detected.")
            // A run missing the test name or the variant name skips both the cache and the
            // participated StateFlow, but still republishes.
            if (testInfo?.testName != null && testInfo.enrolledVariantName != null) {
                Timber.i("User participation in test %s has changed - participated? %b", testInfo.testName, testInfo.userHasParticipated())
                // This path only adds a participation entry and never removes one;
                // updateExperimentProperties is where entries are removed.
                if (testInfo.userHasParticipated()) {
                    // cached participated experiments list
                    experimentProperties["ParticipatedExperiments"]?.put(testInfo.testName, testInfo.enrolledVariantName)
                }
                // Emitted whether or not the user participated. The first-run field is true only
                // for IsFirstTestRun.YES.
                _observableParticipatedExperiment.value = ParticipatedExperiment(
                    testInfo.testId.toLong(),
                    testInfo.testName,
                    testInfo.enrolledVariantId,
                    testInfo.enrolledVariantName,
                    isFirstTestRun == Apptimize.IsFirstTestRun.YES,
                    testInfo.testStartedDate,
                    testInfo.testEnrolledDate,
                    testInfo.cycle,
                    testInfo.currentPhase,
                    testInfo.participationPhase
                )
            }
            publishAnalyticsProperties()
        }
    }

    /**
     * Syncs one test into both buckets. Enrolled always gets the current variant name.
     * Participated gets it, or loses its entry, depending on userHasParticipated. Null info or a
     * missing name or variant leaves both maps unchanged. Callers publish afterwards.
     */
    fun updateExperimentProperties(testInfo: ApptimizeTestInfo?) {
        if ((testInfo?.testName != null) && (testInfo.enrolledVariantName != null)) {
            experimentProperties["EnrolledExperiments"]?.put(testInfo.testName, testInfo.enrolledVariantName)
            if (testInfo.userHasParticipated()) {
                experimentProperties["ParticipatedExperiments"]?.put(testInfo.testName, testInfo.enrolledVariantName)
            } else {
                experimentProperties["ParticipatedExperiments"]?.remove(testInfo.testName)
            }
        }
    }
}
