package com.syverix.credentialing.data.mapper.licensure;

import cj.g_2;

import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper;

import ej.a_2;

public final class LicensureInfoMapper_Factory implements g_2 {
  private a_2<RequiredValidationDataInputMapper> requiredValidationDataInputMapperProvider;

  private a_2<CredentialStatusMapper> credentialStatusMapperProvider;

  private a_2<LicenseValidationDataMapper> licenseValidationDataMapperProvider;

  private a_2<LookupDefinitionMapper> locapDefinitionMapperProvider;

  private a_2<AtpDefinitionMapper> atpDefinitionMapperProvider;

  private a_2<LicensureTypeMapper> licensureTypeMapperProvider;

  /**
   * Every get() pulls one value from each of the six providers and builds a new
   * LicensureInfoMapper, so no mapper is shared between calls.
   */
  @Override
  public LicensureInfoMapper get() {
    return newInstance(
        requiredValidationDataInputMapperProvider.get(),
        credentialStatusMapperProvider.get(),
        licenseValidationDataMapperProvider.get(),
        locapDefinitionMapperProvider.get(),
        atpDefinitionMapperProvider.get(),
        licensureTypeMapperProvider.get());
  }

  /**
   * The argument order must match the LicensureInfoMapper constructor exactly. Several parameters
   * are mapper types that could be confused when arguments are reordered, so keep both lists in
   * step. The lookup mapper is held under the name locapDefinitionMapper here.
   */
  public static LicensureInfoMapper newInstance(RequiredValidationDataInputMapper requiredValidationDataInputMapper,
      CredentialStatusMapper credentialStatusMapper,
      LicenseValidationDataMapper licenseValidationDataMapper,
      LookupDefinitionMapper locapDefinitionMapper, AtpDefinitionMapper atpDefinitionMapper,
      LicensureTypeMapper licensureTypeMapper) {
    return new LicensureInfoMapper(requiredValidationDataInputMapper, credentialStatusMapper, licenseValidationDataMapper, locapDefinitionMapper, atpDefinitionMapper, licensureTypeMapper);
  }
}
