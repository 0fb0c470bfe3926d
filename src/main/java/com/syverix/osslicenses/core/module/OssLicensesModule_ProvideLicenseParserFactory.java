/*
 * Supplies LicenseParser by calling the module's provideLicenseParser method with a Gson taken
 * from the provider on each get call.
 */
package com.syverix.osslicenses.core.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.gson.Gson;
import com.syverix.osslicenses.core.parser.LicenseParser;

import javax.inject.Provider;

public final class OssLicensesModule_ProvideLicenseParserFactory implements Factory {
  private OssLicensesModule module;

  private Provider<Gson> gsonProvider;

  public OssLicensesModule_ProvideLicenseParserFactory(OssLicensesModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LicenseParser get() {
    return provideLicenseParser(module, gsonProvider.get());
  }

  public static LicenseParser provideLicenseParser(OssLicensesModule instance, Gson gson) {
    // checkNotNullFromProvides throws if the module method returns null, so a null parser fails
    // here at injection time rather than later at use.
    return Preconditions.checkNotNullFromProvides(instance.provideLicenseParser(gson));
  }
}
