package com.syverix.osslicenses.core.parser;

import cj.g_2;

import com.google.gson.Gson;

import ej.a_2;

/**
 * Creates a fresh LicenseParser around the provided Gson on every get().
 */
public final class LicenseParser_Factory implements g_2 {
  private a_2<Gson> gsonProvider;

  @Override
  public LicenseParser get() {
    return newInstance(gsonProvider.get());
  }

  public static LicenseParser newInstance(Gson gson) {
    return new LicenseParser(gson);
  }
}
