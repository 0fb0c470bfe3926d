/*
 * Defines the experimentation contract the app codes against. It covers remote metadata readiness,
 * exposed as a StateFlow that waitForMetadataReady drives. It also covers event tracking, variant,
 * flag and integer lookups, and user targeting. Observable streams carry experiment analytics
 * properties and the latest participated experiment.
 */
package com.syverix.experimentation

import com.syverix.experimentation.domain.Experiment
import com.syverix.experimentation.domain.ExperimentAnalyticsProperties
import com.syverix.experimentation.domain.FeatureFlag
import com.syverix.experimentation.domain.ParticipatedExperiment
import kotlinx.coroutines.flow.StateFlow

interface ExperimentationApiProvider {

    fun metadataReadyState(): StateFlow<Boolean>

    fun waitForMetadataReady()

    fun track(name: String)

    fun getVariant(experiment: Experiment): Experiment.Variant

    fun resetAnalyticsProperties()

    fun setUser(userId: String?, userProperties: Map<String, Any?>)

    fun observableExperimentAnalyticsProperties(): StateFlow<ExperimentAnalyticsProperties>

    fun getObservableParticipatedExperiment(): StateFlow<ParticipatedExperiment?>

    fun isFeatureFlagOn(featureFlag: FeatureFlag): Boolean

    fun integerVariable(name: String, defaultValue: Int): Int
}
