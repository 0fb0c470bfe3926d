/*
 * Builds CheckAlertsNotificationIndicatorController objects for Dagger's Factory contract. The
 * constructor only stores the repository and preferences providers. Each get() call asks both
 * providers for a value and passes them to newInstance, which calls the controller's constructor
 * directly.
 */
package com.syverix.alerts.controller;

import dagger.internal.Factory;

import com.syverix.alerts.domain.repository.AlertsRepository;
import com.syverix.alerts.preferences.AlertsPrefsProvider;

import javax.inject.Provider;

public final class CheckAlertsNotificationIndicatorController_Factory implements Factory<CheckAlertsNotificationIndicatorController> {
  private Provider<AlertsRepository> alertsRepositoryProvider;

  private Provider<AlertsPrefsProvider> alertsPrefsProvider;

  public CheckAlertsNotificationIndicatorController_Factory(
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<AlertsPrefsProvider> alertsPrefsProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.alertsPrefsProvider = alertsPrefsProvider;
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies; get()
   * also goes through it, so both routes build the controller the same way.
   */
  public static CheckAlertsNotificationIndicatorController newInstance(
      AlertsRepository alertsRepository, AlertsPrefsProvider alertsPrefsProvider) {
    return new CheckAlertsNotificationIndicatorController(alertsRepository, alertsPrefsProvider);
  }

  @Override
  public CheckAlertsNotificationIndicatorController get() {
    return newInstance(alertsRepositoryProvider.get(), alertsPrefsProvider.get());
  }
}
