/*
 * Creates a new LicenseParser from the injected Gson on each get call; newInstance lets callers
 * build one directly from a Gson they already hold.
 */
package com.syverix.osslicenses.core.parser;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class LicenseParser_Factory implements Factory {
  private Provider<Gson> gsonProvider;

  public LicenseParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LicenseParser get() {
    return newInstance(gsonProvider.get());
  }

  public static LicenseParser newInstance(Gson gson) {
    return new LicenseParser(gson);
  }
}
