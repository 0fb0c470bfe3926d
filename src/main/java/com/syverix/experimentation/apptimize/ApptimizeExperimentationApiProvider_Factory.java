/*
 * Builds an ApptimizeExperimentationApiProvider from a Context held behind a Dagger Provider.
 * get() resolves the context on each call and hands it to newInstance, which can also be called
 * directly with a ready Context.
 */
package com.syverix.experimentation.apptimize;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApptimizeExperimentationApiProvider_Factory implements Factory<ApptimizeExperimentationApiProvider> {
  private Provider<Context> contextProvider;

  public ApptimizeExperimentationApiProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApptimizeExperimentationApiProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ApptimizeExperimentationApiProvider newInstance(Context context) {
    return new ApptimizeExperimentationApiProvider(context);
  }
}
