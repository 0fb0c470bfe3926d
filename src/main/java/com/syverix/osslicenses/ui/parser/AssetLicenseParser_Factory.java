/*
 * Builds AssetLicenseParser from an AssetManager and a LicenseParser, each pulled from its
 * provider only when get runs. newInstance builds a parser directly from dependencies the caller
 * already holds.
 */
package com.syverix.osslicenses.ui.parser;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import com.syverix.osslicenses.core.parser.LicenseParser;

import javax.inject.Provider;

public final class AssetLicenseParser_Factory implements Factory {
  private Provider<AssetManager> assetManagerProvider;

  private Provider<LicenseParser> licenseParserProvider;

  public AssetLicenseParser_Factory(Provider<AssetManager> assetManagerProvider, Provider<LicenseParser> licenseParserProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.licenseParserProvider = licenseParserProvider;
  }

  @Override
  public AssetLicenseParser get() {
    // Both providers are resolved on each call and a new parser is constructed each time; this
    // factory caches nothing.
    return newInstance(assetManagerProvider.get(), licenseParserProvider.get());
  }

  public static AssetLicenseParser newInstance(AssetManager assetManager,
      LicenseParser licenseParser) {
    return new AssetLicenseParser(assetManager, licenseParser);
  }
}
