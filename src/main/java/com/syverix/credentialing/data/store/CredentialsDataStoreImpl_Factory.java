/*
 * Builds a CredentialsDataStoreImpl for Dagger by taking a SharedPreferences from the stored
 * provider and passing it to the constructor through newInstance.
 */
package com.syverix.credentialing.data.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsDataStoreImpl_Factory implements Factory {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  public CredentialsDataStoreImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CredentialsDataStoreImpl get() {
    // The provider is asked again on every call, so whether two stores share one SharedPreferences
    // depends on that binding's scope.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static CredentialsDataStoreImpl newInstance(SharedPreferences sharedPreferences) {
    return new CredentialsDataStoreImpl(sharedPreferences);
  }
}
