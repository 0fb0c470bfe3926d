/*
 * Builds OssLicensesViewModel from an AssetLicenseParser, a DispatcherProvider and a
 * LicenseArtifactMapper, each taken from its own provider. newInstance is the direct constructor
 * path for callers that already hold the three dependencies.
 */
package com.syverix.osslicenses.ui;

import dagger.internal.Factory;

import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.osslicenses.ui.mappers.LicenseArtifactMapper;
import com.syverix.osslicenses.ui.parser.AssetLicenseParser;

import javax.inject.Provider;

public final class OssLicensesViewModel_Factory implements Factory {
  private Provider<AssetLicenseParser> assetLicenseParserProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<LicenseArtifactMapper> licenseArtifactMapperProvider;

  public OssLicensesViewModel_Factory(Provider<AssetLicenseParser> assetLicenseParserProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<LicenseArtifactMapper> licenseArtifactMapperProvider) {
    this.assetLicenseParserProvider = assetLicenseParserProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.licenseArtifactMapperProvider = licenseArtifactMapperProvider;
  }

  @Override
  public OssLicensesViewModel get() {
    // Each get resolves all three providers and constructs a new view model; this factory keeps no
    // instance between calls.
    return newInstance(assetLicenseParserProvider.get(), dispatcherProvider.get(), licenseArtifactMapperProvider.get());
  }

  public static OssLicensesViewModel newInstance(AssetLicenseParser assetLicenseParser,
      DispatcherProvider dispatcherProvider, LicenseArtifactMapper licenseArtifactMapper) {
    return new OssLicensesViewModel(assetLicenseParser, dispatcherProvider, licenseArtifactMapper);
  }
}
