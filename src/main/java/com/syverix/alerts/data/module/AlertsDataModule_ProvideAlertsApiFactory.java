package com.syverix.alerts.data.module;

import cj.Factory;
import cj.Preconditions;

import com.syverix.alerts.data.api.AlertsApi;

import ej.Provider;

import retrofit2.Retrofit;

public final class AlertsDataModule_ProvideAlertsApiFactory implements Factory<AlertsApi> {
  private Provider<Retrofit> retrofitProvider;

  /**
   * The module's result passes through Preconditions.c before it is returned. get() also goes
   * through this static path.
   */
  public static AlertsApi provideAlertsApi(Retrofit retrofit) {
    return Preconditions.c(
        AlertsDataModule.INSTANCE.provideAlertsApi(retrofit));
  }

  @Override
  public AlertsApi get() {
    return provideAlertsApi(retrofitProvider.get());
  }
}
