/*
 * Supplies the AlertsRepository binding. Each get() pulls an AlertsApi and then a
 * UserNotificationsResponseMapper from the stored providers. It passes both to the module's
 * provideAlertsRepository through the static helper, so the module method alone decides how the
 * repository is assembled.
 */
package com.syverix.alerts.data.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.alerts.data.api.AlertsApi;
import com.syverix.alerts.data.model.mapper.UserNotificationsResponseMapper;
import com.syverix.alerts.domain.repository.AlertsRepository;

import javax.inject.Provider;

public final class AlertsDataModule_ProvideAlertsRepositoryFactory implements Factory<AlertsRepository> {
  private Provider<AlertsApi> alertsApiProvider;

  private Provider<UserNotificationsResponseMapper> responseMapperProvider;

  public AlertsDataModule_ProvideAlertsRepositoryFactory(Provider<AlertsApi> alertsApiProvider, Provider<UserNotificationsResponseMapper> responseMapperProvider) {
    this.alertsApiProvider = alertsApiProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  public static AlertsRepository provideAlertsRepository(AlertsApi alertsApi,
      UserNotificationsResponseMapper responseMapper) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException, so a null repository is not handed on to injection sites.
    return Preconditions.checkNotNullFromProvides(
        AlertsDataModule.INSTANCE.provideAlertsRepository(alertsApi, responseMapper));
  }

  @Override
  public AlertsRepository get() {
    return provideAlertsRepository(alertsApiProvider.get(), responseMapperProvider.get());
  }
}
