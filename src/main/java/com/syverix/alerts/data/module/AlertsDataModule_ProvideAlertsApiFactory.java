/*
 * Supplies the AlertsApi binding: each get() takes a Retrofit instance from the stored provider
 * and hands it to the module's provideAlertsApi through the static helper.
 */
package com.syverix.alerts.data.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.alerts.data.api.AlertsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AlertsDataModule_ProvideAlertsApiFactory implements Factory<AlertsApi> {
  private Provider<Retrofit> retrofitProvider;

  public AlertsDataModule_ProvideAlertsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AlertsApi provideAlertsApi(Retrofit retrofit) {
    // A null returned by the module method becomes a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(
        AlertsDataModule.INSTANCE.provideAlertsApi(retrofit));
  }

  @Override
  public AlertsApi get() {
    return provideAlertsApi(retrofitProvider.get());
  }
}
