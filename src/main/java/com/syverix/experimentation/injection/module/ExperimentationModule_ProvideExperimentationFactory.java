package com.syverix.experimentation.injection.module;

import android.content.Context;

import factory.Factory;
import factory.ProvisionChecker;

import com.syverix.experimentation.domain.Experimentation;

import provider.Provider;

/**
 * Delegates to the module's provides method, which decides the concrete Experimentation for the
 * given context.
 */
public final class ExperimentationModule_ProvideExperimentationFactory implements Factory<Experimentation> {
  private Provider<Context> contextProvider;

  @Override
  public Experimentation get() {
    return provideExperimentation(contextProvider.get());
  }

  public static Experimentation provideExperimentation(Context context) {
    // A provides method must not return null; checkNotNullFromProvides fails at provision time
    // instead of letting null spread.
    return ProvisionChecker.checkNotNullFromProvides(ExperimentationModule.INSTANCE.provideExperimentation(context));
  }
}
