/*
 * Assembles the AnalyticsManager binding from five inputs: a general AnalyticsApiProvider, the
 * Segment, Firebase and Pendo analytics providers, and an Experimentation instance. get() resolves
 * all five providers in the same order as the static method's parameters. It then forwards them to
 * ProviderCoreModule.Companion.provideAnalyticsManager. How the manager combines these backends is
 * decided in that module method. This class only wires the inputs together and null-checks the
 * result.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.analytics.AnalyticsApiProvider;
import com.syverix.analytics.AnalyticsManager;
import com.syverix.analytics.firebase.FirebaseAnalyticsApiProvider;
import com.syverix.analytics.pendo.PendoAnalyticsApiProvider;
import com.syverix.analytics.segment.SegmentAnalyticsApiProvider;
import com.syverix.experimentation.domain.Experimentation;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  /**
   * The general provider is separate from the three vendor-specific ones below. All four are
   * passed separately, and this one is the module method's first argument.
   */
  private Provider<AnalyticsApiProvider> analyticsApiProvider;

  private Provider<SegmentAnalyticsApiProvider> segmentAnalyticsApiProvider;

  private Provider<FirebaseAnalyticsApiProvider> firebaseAnalyticsApiProvider;

  private Provider<PendoAnalyticsApiProvider> pendoAnalyticsApiProvider;

  private Provider<Experimentation> experimentationProvider;

  public ProviderCoreModule_Companion_ProvideAnalyticsManagerFactory(Provider<AnalyticsApiProvider> analyticsApiProvider, Provider<SegmentAnalyticsApiProvider> segmentAnalyticsApiProvider, Provider<FirebaseAnalyticsApiProvider> firebaseAnalyticsApiProvider, Provider<PendoAnalyticsApiProvider> pendoAnalyticsApiProvider, Provider<Experimentation> experimentationProvider) {
    this.analyticsApiProvider = analyticsApiProvider;
    this.segmentAnalyticsApiProvider = segmentAnalyticsApiProvider;
    this.firebaseAnalyticsApiProvider = firebaseAnalyticsApiProvider;
    this.pendoAnalyticsApiProvider = pendoAnalyticsApiProvider;
    this.experimentationProvider = experimentationProvider;
  }

  /**
   * Every call resolves all five dependencies before building. If any provider throws, creation
   * stops and no manager is returned.
   */
  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(analyticsApiProvider.get(), segmentAnalyticsApiProvider.get(), firebaseAnalyticsApiProvider.get(), pendoAnalyticsApiProvider.get(), experimentationProvider.get());
  }

  public static AnalyticsManager provideAnalyticsManager(AnalyticsApiProvider analyticsApiProvider,
      SegmentAnalyticsApiProvider segmentAnalyticsApiProvider,
      FirebaseAnalyticsApiProvider firebaseAnalyticsApiProvider,
      PendoAnalyticsApiProvider pendoAnalyticsApiProvider, Experimentation experimentation) {
    // Rejects a null manager with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideAnalyticsManager(analyticsApiProvider, segmentAnalyticsApiProvider, firebaseAnalyticsApiProvider, pendoAnalyticsApiProvider, experimentation));
  }
}
