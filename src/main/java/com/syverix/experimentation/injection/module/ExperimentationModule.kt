/*
 * Gives Dagger the Experimentation binding as an ExperimentationImpl over an
 * ApptimizeExperimentationApiProvider made from the context. With no scope annotation, each
 * injection builds a new instance and a new provider.
 */
package com.syverix.experimentation.injection.module

import android.content.Context
import com.syverix.experimentation.apptimize.ApptimizeExperimentationApiProvider
import com.syverix.experimentation.apptimize.ExperimentationImpl
import com.syverix.experimentation.domain.Experimentation
import dagger.Module
import dagger.Provides

@Module
object ExperimentationModule {
    @Provides
    fun provideExperimentation(context: Context): Experimentation =
        ExperimentationImpl(ApptimizeExperimentationApiProvider(context))
}
