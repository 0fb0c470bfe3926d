/*
 * Forwards every Experimentation member to one ExperimentationApiProvider, mapping each onto the
 * provider method that backs it and adding no logic of its own. The three StateFlow properties are
 * fetched from the provider once, when the object is built, so all collectors share the flows the
 * provider returned then. Results, defaults and errors come straight from the provider.
 */
package com.syverix.experimentation.apptimize

import com.syverix.experimentation.ExperimentationApiProvider
import com.syverix.experimentation.domain.Experiment
import com.syverix.experimentation.domain.ExperimentAnalyticsProperties
import com.syverix.experimentation.domain.Experimentation
import com.syverix.experimentation.domain.FeatureFlag
import com.syverix.experimentation.domain.ParticipatedExperiment
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

import kotlinx.coroutines.flow.StateFlow

@ExcludeFromJacocoGeneratedReport
class ExperimentationImpl(
    private val experimentationApiProvider: ExperimentationApiProvider
) : Experimentation {

    /**
     * Evaluated once in the constructor, not on each access, so the provider must already be able
     * to hand out its flows here.
     */
    override val observableMetaDataReadyState: StateFlow<Boolean> =
        experimentationApiProvider.metadataReadyState()

    override val observableExperimentAnalyticsProperties: StateFlow<ExperimentAnalyticsProperties> =
        experimentationApiProvider.observableExperimentAnalyticsProperties()

    override val observableParticipatedExperiment: StateFlow<ParticipatedExperiment?> =
        experimentationApiProvider.getObservableParticipatedExperiment()

    override fun logEvent(name: String) {
        experimentationApiProvider.track(name)
    }

    override fun identifyUser(userId: String?, userProperties: Map<String, Any?>) {
        experimentationApiProvider.setUser(userId, userProperties)
    }

    override fun getVariant(experiment: Experiment): Experiment.Variant {
        return experimentationApiProvider.getVariant(experiment)
    }

    override fun isFeatureEnabled(featureFlag: FeatureFlag): Boolean {
        return experimentationApiProvider.isFeatureFlagOn(featureFlag)
    }

    override fun getIntValue(name: String, defaultValue: Int): Int {
        return experimentationApiProvider.integerVariable(name, defaultValue)
    }

    /**
     * Refresh here means waiting on the provider's metadata readiness; this class itself starts no
     * fetch.
     */
    override fun refresh() {
        experimentationApiProvider.waitForMetadataReady()
    }

    override fun reset() {
        experimentationApiProvider.resetAnalyticsProperties()
    }
}
