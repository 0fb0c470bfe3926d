/*
 * Builds FacilitySettingsMapper objects, each wrapping a ManualReviewMapper taken from the stored
 * provider at get() time rather than when the factory is constructed.
 */
package com.syverix.coredata.model.shift.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilitySettingsMapper_Factory implements Factory<FacilitySettingsMapper> {
  private Provider<ManualReviewMapper> manualReviewMapperProvider;

  public FacilitySettingsMapper_Factory(Provider<ManualReviewMapper> manualReviewMapperProvider) {
    this.manualReviewMapperProvider = manualReviewMapperProvider;
  }

  /**
   * Bypasses the provider for callers that already hold a ManualReviewMapper; get() also ends
   * here.
   */
  public static FacilitySettingsMapper newInstance(ManualReviewMapper manualReviewMapper) {
    return new FacilitySettingsMapper(manualReviewMapper);
  }

  @Override
  public FacilitySettingsMapper get() {
    return newInstance(manualReviewMapperProvider.get());
  }
}
