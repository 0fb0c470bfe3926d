/*
 * Supplies ExperimentationImpl for Dagger. get() pulls an ExperimentationApiProvider from the
 * injected Provider and passes it to newInstance, which only calls the constructor.
 */
package com.syverix.experimentation.apptimize;

import dagger.internal.Factory;

import com.syverix.experimentation.ExperimentationApiProvider;

import javax.inject.Provider;

public final class ExperimentationImpl_Factory implements Factory<ExperimentationImpl> {
  private Provider<ExperimentationApiProvider> experimentationApiProvider;

  public ExperimentationImpl_Factory(
      Provider<ExperimentationApiProvider> experimentationApiProvider) {
    this.experimentationApiProvider = experimentationApiProvider;
  }

  @Override
  public ExperimentationImpl get() {
    // The factory keeps no instance of its own, so each call constructs a new ExperimentationImpl.
    return newInstance(experimentationApiProvider.get());
  }

  public static ExperimentationImpl newInstance(
      ExperimentationApiProvider experimentationApiProvider) {
    return new ExperimentationImpl(experimentationApiProvider);
  }
}
