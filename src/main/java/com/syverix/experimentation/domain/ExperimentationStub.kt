/*
 * Implements Experimentation with no back-end. Variants and flags come from injected lambdas that
 * default to baseline and off. The flows are constructor arguments that by default start ready,
 * with empty analytics maps and no participated experiment. Logging, identifying, refresh and
 * reset do nothing.
 */
package com.syverix.experimentation.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Pass getExperimentVariant or getFeatureFlagValue to steer getVariant and isFeatureEnabled, for
 * example by returning VARIANT_1 only for one experiment name.
 */
class ExperimentationStub(
    private var getExperimentVariant: (Experiment) -> Experiment.Variant = { Experiment.Variant.VARIANT_BASELINE },
    private var getFeatureFlagValue: (FeatureFlag) -> Boolean = { false },
    override val observableMetaDataReadyState: StateFlow<Boolean> = MutableStateFlow(true),
    override val observableExperimentAnalyticsProperties: StateFlow<ExperimentAnalyticsProperties> =
        MutableStateFlow(
            (
                ExperimentAnalyticsProperties(
                    participatedExperiments = emptyMap(),
                    enrolledExperiments = emptyMap()
                )
            )
        ),
    override val observableParticipatedExperiment: StateFlow<ParticipatedExperiment?> = MutableStateFlow(null),
) : Experimentation {
    override fun logEvent(name: String) { /* no-op */ }

    override fun identifyUser(userId: String?, userProperties: Map<String, Any?>) { /* no-op */ }

    override fun getVariant(experiment: Experiment): Experiment.Variant {
        return getExperimentVariant(experiment)
    }

    override fun isFeatureEnabled(featureFlag: FeatureFlag): Boolean {
        return getFeatureFlagValue(featureFlag)
    }

    // Yields 0 whatever name or defaultValue is passed; the default is ignored.
    override fun getIntValue(name: String, defaultValue: Int): Int = 0

    override fun refresh() { /* no-op */ }

    override fun reset() { /* no-op */ }
}
