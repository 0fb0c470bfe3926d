/*
 * Builds a ShiftDetailPreferencesStoreImpl for Dagger. get() fetches a SharedPreferences from its
 * provider on each call and passes it to newInstance, which calls the constructor directly.
 * newInstance can also be called by code that already holds a SharedPreferences.
 */
package com.syverix.shiftdetail.data.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftDetailPreferencesStoreImpl_Factory implements Factory<ShiftDetailPreferencesStoreImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ShiftDetailPreferencesStoreImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShiftDetailPreferencesStoreImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ShiftDetailPreferencesStoreImpl newInstance(
      SharedPreferences sharedPreferences) {
    return new ShiftDetailPreferencesStoreImpl(sharedPreferences);
  }
}
