/*
 * Defines the experimentation facade: event logging, user identification, variant, flag and
 * integer lookups, StateFlows for metadata readiness, a nullable latest participated experiment
 * and analytics properties, plus refresh and reset.
 */
package com.syverix.experimentation.domain

import kotlinx.coroutines.flow.StateFlow

interface Experimentation {
    fun logEvent(name: String)
    fun identifyUser(userId: String?, userProperties: Map<String, Any?>)
    fun getVariant(experiment: Experiment): Experiment.Variant
    fun isFeatureEnabled(featureFlag: FeatureFlag): Boolean
    fun getIntValue(name: String, defaultValue: Int): Int
    val observableMetaDataReadyState: StateFlow<Boolean>
    val observableParticipatedExperiment: StateFlow<ParticipatedExperiment?>
    val observableExperimentAnalyticsProperties: StateFlow<ExperimentAnalyticsProperties>
    fun refresh()
    fun reset()
}
