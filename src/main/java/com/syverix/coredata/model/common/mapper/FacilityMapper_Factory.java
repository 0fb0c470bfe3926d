/*
 * Builds FacilityMapper objects from four mapper dependencies: an address mapper from this package
 * and three from the shift mapper package. The private constructor keeps construction behind
 * create(), which only stores the providers. Each get() then resolves all four providers in the
 * constructor's parameter order and hands the results to newInstance.
 */
package com.syverix.coredata.model.common.mapper;

import dagger.internal.Factory;

import com.syverix.coredata.model.shift.mapper.FacilityFeatureFlagsMapper;
import com.syverix.coredata.model.shift.mapper.FacilitySettingsMapper;
import com.syverix.coredata.model.shift.mapper.WorkRecordTypeMapper;

import javax.inject.Provider;

public final class FacilityMapper_Factory implements Factory<FacilityMapper> {
  private Provider<AddressMapper> addressMapperProvider;

  private Provider<WorkRecordTypeMapper> workRecordTypeMapperProvider;

  private Provider<FacilityFeatureFlagsMapper> facilityFeatureFlagsMapperProvider;

  private Provider<FacilitySettingsMapper> facilitySettingsMapperProvider;

  /**
   * Private, so callers go through create(); the four providers are kept as given and not resolved
   * until get() runs.
   */
  private FacilityMapper_Factory(Provider<AddressMapper> addressMapperProvider,
      Provider<WorkRecordTypeMapper> workRecordTypeMapperProvider,
      Provider<FacilityFeatureFlagsMapper> facilityFeatureFlagsMapperProvider,
      Provider<FacilitySettingsMapper> facilitySettingsMapperProvider) {
    this.addressMapperProvider = addressMapperProvider;
    this.workRecordTypeMapperProvider = workRecordTypeMapperProvider;
    this.facilityFeatureFlagsMapperProvider = facilityFeatureFlagsMapperProvider;
    this.facilitySettingsMapperProvider = facilitySettingsMapperProvider;
  }

  public static FacilityMapper_Factory create(Provider<AddressMapper> addressMapperProvider,
      Provider<WorkRecordTypeMapper> workRecordTypeMapperProvider,
      Provider<FacilityFeatureFlagsMapper> facilityFeatureFlagsMapperProvider,
      Provider<FacilitySettingsMapper> facilitySettingsMapperProvider) {
    return new FacilityMapper_Factory(addressMapperProvider, workRecordTypeMapperProvider, facilityFeatureFlagsMapperProvider, facilitySettingsMapperProvider);
  }

  /**
   * Direct construction for callers that already hold all four mappers, bypassing the providers
   * entirely.
   */
  public static FacilityMapper newInstance(AddressMapper addressMapper,
      WorkRecordTypeMapper workRecordTypeMapper,
      FacilityFeatureFlagsMapper facilityFeatureFlagsMapper,
      FacilitySettingsMapper facilitySettingsMapper) {
    return new FacilityMapper(addressMapper, workRecordTypeMapper, facilityFeatureFlagsMapper, facilitySettingsMapper);
  }

  @Override
  public FacilityMapper get() {
    // Each call asks every provider again, so whether the four mappers are shared between
    // FacilityMapper instances depends on the providers passed to create().
    return newInstance(addressMapperProvider.get(), workRecordTypeMapperProvider.get(), facilityFeatureFlagsMapperProvider.get(), facilitySettingsMapperProvider.get());
  }
}
