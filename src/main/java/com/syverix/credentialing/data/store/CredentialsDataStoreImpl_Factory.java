package com.syverix.credentialing.data.store;

import android.content.SharedPreferences;

import cj.g_2;

import ej.a_2;

public final class CredentialsDataStoreImpl_Factory implements g_2 {
  private a_2<SharedPreferences> sharedPreferencesProvider;

  @Override
  public CredentialsDataStoreImpl get() {
    // Each call reads the provider again, so a new store is built around whatever preferences the
    // provider returns at that moment.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static CredentialsDataStoreImpl newInstance(SharedPreferences sharedPreferences) {
    return new CredentialsDataStoreImpl(sharedPreferences);
  }
}
