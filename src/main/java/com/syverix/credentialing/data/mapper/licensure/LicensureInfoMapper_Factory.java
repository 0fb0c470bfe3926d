/*
 * Assembles a LicensureInfoMapper from six other mappers. The constructor keeps each dependency as
 * a Provider. get() pulls one value from every provider and passes them to newInstance, which
 * forwards them to the constructor in the same order. No state is shared between calls apart from
 * the providers themselves, so building two mappers asks each provider twice.
 */
package com.syverix.credentialing.data.mapper.licensure;

import dagger.internal.Factory;

import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper;

import javax.inject.Provider;

public final class LicensureInfoMapper_Factory implements Factory {
  private Provider<RequiredValidationDataInputMapper> requiredValidationDataInputMapperProvider;

  private Provider<CredentialStatusMapper> credentialStatusMapperProvider;

  private Provider<LicenseValidationDataMapper> licenseValidationDataMapperProvider;

  private Provider<LookupDefinitionMapper> locapDefinitionMapperProvider;

  private Provider<AtpDefinitionMapper> atpDefinitionMapperProvider;

  private Provider<LicensureTypeMapper> licensureTypeMapperProvider;

  /**
   * Stores the six providers as given, without null checks, so a null provider fails only when
   * get() is called.
   */
  public LicensureInfoMapper_Factory(Provider<RequiredValidationDataInputMapper> requiredValidationDataInputMapperProvider, Provider<CredentialStatusMapper> credentialStatusMapperProvider, Provider<LicenseValidationDataMapper> licenseValidationDataMapperProvider, Provider<LookupDefinitionMapper> locapDefinitionMapperProvider, Provider<AtpDefinitionMapper> atpDefinitionMapperProvider, Provider<LicensureTypeMapper> licensureTypeMapperProvider) {
    this.requiredValidationDataInputMapperProvider = requiredValidationDataInputMapperProvider;
    this.credentialStatusMapperProvider = credentialStatusMapperProvider;
    this.licenseValidationDataMapperProvider = licenseValidationDataMapperProvider;
    this.locapDefinitionMapperProvider = locapDefinitionMapperProvider;
    this.atpDefinitionMapperProvider = atpDefinitionMapperProvider;
    this.licensureTypeMapperProvider = licensureTypeMapperProvider;
  }

  @Override
  public LicensureInfoMapper get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order; if
    // one throws, the later ones are never asked and no mapper is built.
    return newInstance(
        requiredValidationDataInputMapperProvider.get(),
        credentialStatusMapperProvider.get(),
        licenseValidationDataMapperProvider.get(),
        locapDefinitionMapperProvider.get(),
        atpDefinitionMapperProvider.get(),
        licensureTypeMapperProvider.get());
  }

  /**
   * Static path that skips the providers, for callers that already hold the six mappers; the
   * parameter order must match the constructor's.
   */
  public static LicensureInfoMapper newInstance(RequiredValidationDataInputMapper requiredValidationDataInputMapper,
      CredentialStatusMapper credentialStatusMapper,
      LicenseValidationDataMapper licenseValidationDataMapper,
      LookupDefinitionMapper locapDefinitionMapper, AtpDefinitionMapper atpDefinitionMapper,
      LicensureTypeMapper licensureTypeMapper) {
    return new LicensureInfoMapper(requiredValidationDataInputMapper, credentialStatusMapper, licenseValidationDataMapper, locapDefinitionMapper, atpDefinitionMapper, licensureTypeMapper);
  }
}
