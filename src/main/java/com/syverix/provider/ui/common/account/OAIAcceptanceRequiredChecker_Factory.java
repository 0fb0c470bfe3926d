/*
 * Builds OAIAcceptanceRequiredChecker by constructor injection from a CurrentDateTimeProvider. get
 * resolves that dependency through its provider and passes it to newInstance, so each call returns
 * a new checker.
 */
package com.syverix.provider.ui.common.account;

import dagger.internal.Factory;

import com.syverix.foundation.time.CurrentDateTimeProvider;

import javax.inject.Provider;

public final class OAIAcceptanceRequiredChecker_Factory implements Factory<OAIAcceptanceRequiredChecker> {
  /**
   * The field holds a Provider of CurrentDateTimeProvider, not the time source itself.
   */
  private Provider<CurrentDateTimeProvider> currentDateTimeProvider;

  public OAIAcceptanceRequiredChecker_Factory(
      Provider<CurrentDateTimeProvider> currentDateTimeProvider) {
    this.currentDateTimeProvider = currentDateTimeProvider;
  }

  /**
   * Static alternative to the constructor. It only wraps the given provider and resolves nothing.
   */
  public static OAIAcceptanceRequiredChecker_Factory create(
      Provider<CurrentDateTimeProvider> currentDateTimeProvider) {
    return new OAIAcceptanceRequiredChecker_Factory(currentDateTimeProvider);
  }

  public static OAIAcceptanceRequiredChecker newInstance(
      CurrentDateTimeProvider currentDateTimeProvider) {
    return new OAIAcceptanceRequiredChecker(currentDateTimeProvider);
  }

  @Override
  public OAIAcceptanceRequiredChecker get() {
    // The time source is fetched at call time and passed to the constructor unchanged.
    return newInstance(currentDateTimeProvider.get());
  }
}
