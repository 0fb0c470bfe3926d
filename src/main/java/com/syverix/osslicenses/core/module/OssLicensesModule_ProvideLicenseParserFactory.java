package com.syverix.osslicenses.core.module;

import cj.f_2;
import cj.g_2;

import com.google.gson.Gson;
import com.syverix.osslicenses.core.parser.LicenseParser;

import ej.a_2;

/**
 * Each get() asks the module for a parser built with the current Gson.
 */
public final class OssLicensesModule_ProvideLicenseParserFactory implements g_2 {
  private OssLicensesModule module;

  private a_2<Gson> gsonProvider;

  @Override
  public LicenseParser get() {
    return provideLicenseParser(module, gsonProvider.get());
  }

  public static LicenseParser provideLicenseParser(OssLicensesModule instance, Gson gson) {
    // The module's result passes through f_2.c before being returned, so callers only see the
    // checked value.
    return f_2.c(instance.provideLicenseParser(gson));
  }
}
