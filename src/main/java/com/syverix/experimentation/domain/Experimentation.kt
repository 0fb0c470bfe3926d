package com.syverix.experimentation.domain

import sm.i_2

/**
 * Observable members expose state streams; getters return the current assignment synchronously.
 */
interface Experimentation {
    fun logEvent(name: String)
    fun identifyUser(userId: String?, userProperties: Map<String, Any>)
    fun getVariant(experiment: Experiment): Experiment.Variant
    fun isFeatureEnabled(featureFlag: FeatureFlag): Boolean
    fun getIntValue(name: String, defaultValue: Int): Int
    val observableMetaDataReadyState: i_2<Boolean>
    val observableParticipatedExperiment: i_2<ParticipatedExperiment?>
    val observableExperimentAnalyticsProperties: i_2<ExperimentAnalyticsProperties>
    /**
     * Meant to be followed via observableMetaDataReadyState rather than assuming values are fresh
     * on return.
     */
    fun refresh()
    fun reset()
}
