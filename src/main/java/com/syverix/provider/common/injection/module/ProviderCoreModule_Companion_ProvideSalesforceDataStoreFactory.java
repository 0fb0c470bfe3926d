/*
 * Creates a SalesforceDataStore backed by SharedPreferences. get resolves SharedPreferences
 * through the injected provider on each call and passes it to the companion's provide method.
 */
package com.syverix.provider.common.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredomain.repository.misc.SalesforceDataStore;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideSalesforceDataStoreFactory implements Factory<SalesforceDataStore> {
  /**
   * Deferred source of SharedPreferences, read only inside get.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  public ProviderCoreModule_Companion_ProvideSalesforceDataStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Needs no factory instance. A null result from the companion method is rejected with
   * NullPointerException.
   */
  public static SalesforceDataStore provideSalesforceDataStore(
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideSalesforceDataStore(sharedPreferences));
  }

  @Override
  public SalesforceDataStore get() {
    return provideSalesforceDataStore(sharedPreferencesProvider.get());
  }
}
