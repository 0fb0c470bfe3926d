/*
 * Supplies an AssetLicenseParser by pairing the Android AssetManager with a LicenseParser through
 * the ProviderCoreModule companion.
 */
package com.syverix.provider.common.injection.module;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.osslicenses.core.parser.LicenseParser;
import com.syverix.osslicenses.ui.parser.AssetLicenseParser;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideAssetLicenseParserFactory implements Factory<AssetLicenseParser> {
  private Provider<LicenseParser> licenseParserProvider;

  private Provider<AssetManager> assetManagerProvider;

  /**
   * The constructor takes the license parser first, but get() and the static method pass the asset
   * manager first. Keep this swap in mind when editing either signature.
   */
  public ProviderCoreModule_Companion_ProvideAssetLicenseParserFactory(Provider<LicenseParser> licenseParserProvider, Provider<AssetManager> assetManagerProvider) {
    this.licenseParserProvider = licenseParserProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public AssetLicenseParser get() {
    return provideAssetLicenseParser(assetManagerProvider.get(), licenseParserProvider.get());
  }

  public static AssetLicenseParser provideAssetLicenseParser(AssetManager assetManager,
      LicenseParser licenseParser) {
    // Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideAssetLicenseParser(assetManager, licenseParser));
  }
}
