/*
 * Creates ExternalUserRegistration objects for dependency injection from three providers: an
 * IterableUserRegistration, an AnalyticsManager and an Experimentation. The constructor stores the
 * providers without resolving them. get resolves all three at call time and hands them to
 * newInstance, which can also be called directly with instances already built.
 */
package com.syverix.coredata.repository.account;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.experimentation.domain.Experimentation;

import javax.inject.Provider;

public final class ExternalUserRegistration_Factory implements Factory<ExternalUserRegistration> {
  private Provider<IterableUserRegistration> iterableUserRegistrationProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<Experimentation> experimentationProvider;

  public ExternalUserRegistration_Factory(Provider<IterableUserRegistration> iterableUserRegistrationProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Experimentation> experimentationProvider) {
    this.iterableUserRegistrationProvider = iterableUserRegistrationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.experimentationProvider = experimentationProvider;
  }

  @Override
  public ExternalUserRegistration get() {
    // Resolution follows the constructor-argument order, so if the first provider throws, the
    // other two are never asked.
    return newInstance(iterableUserRegistrationProvider.get(), analyticsManagerProvider.get(), experimentationProvider.get());
  }

  public static ExternalUserRegistration newInstance(
      IterableUserRegistration iterableUserRegistration, AnalyticsManager analyticsManager,
      Experimentation experimentation) {
    return new ExternalUserRegistration(iterableUserRegistration, analyticsManager, experimentation);
  }
}
