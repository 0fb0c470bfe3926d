package com.syverix.osslicenses.ui.parser;

import android.content.res.AssetManager;

import cj.g_2;

import com.syverix.osslicenses.core.parser.LicenseParser;

import ej.a_2;

/**
 * Pairs the asset manager with the shared license parser and builds a new parser object on each
 * get().
 */
public final class AssetLicenseParser_Factory implements g_2 {
  private a_2<AssetManager> assetManagerProvider;

  private a_2<LicenseParser> licenseParserProvider;

  @Override
  public AssetLicenseParser get() {
    return newInstance(assetManagerProvider.get(), licenseParserProvider.get());
  }

  public static AssetLicenseParser newInstance(AssetManager assetManager,
      LicenseParser licenseParser) {
    // Argument order must match the constructor: assets first, then parser.
    return new AssetLicenseParser(assetManager, licenseParser);
  }
}
