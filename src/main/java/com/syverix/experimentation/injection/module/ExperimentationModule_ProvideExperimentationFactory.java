/*
 * Exposes the module's provideExperimentation binding as a Dagger Factory. get() resolves a
 * Context, hands it to the module's shared INSTANCE and returns the resulting Experimentation.
 */
package com.syverix.experimentation.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.experimentation.domain.Experimentation;

import javax.inject.Provider;

public final class ExperimentationModule_ProvideExperimentationFactory implements Factory<Experimentation> {
  private Provider<Context> contextProvider;

  public ExperimentationModule_ProvideExperimentationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Experimentation get() {
    return provideExperimentation(contextProvider.get());
  }

  public static Experimentation provideExperimentation(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(ExperimentationModule.INSTANCE.provideExperimentation(context));
  }
}
