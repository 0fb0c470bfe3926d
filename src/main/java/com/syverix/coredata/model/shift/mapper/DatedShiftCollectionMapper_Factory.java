/*
 * Builds DatedShiftCollectionMapper objects from a ShiftMapper and a MetaDataMapper, the latter
 * taken from the common mapper package. Providers can be given to the public constructor or to
 * create(), which simply wraps it. Each get() resolves both providers and passes the results to
 * newInstance.
 */
package com.syverix.coredata.model.shift.mapper;

import dagger.internal.Factory;

import com.syverix.coredata.model.common.mapper.MetaDataMapper;

import javax.inject.Provider;

public final class DatedShiftCollectionMapper_Factory implements Factory<DatedShiftCollectionMapper> {
  private Provider<ShiftMapper> shiftMapperProvider;

  private Provider<MetaDataMapper> metaDataMapperProvider;

  public DatedShiftCollectionMapper_Factory(Provider<ShiftMapper> shiftMapperProvider,
      Provider<MetaDataMapper> metaDataMapperProvider) {
    this.shiftMapperProvider = shiftMapperProvider;
    this.metaDataMapperProvider = metaDataMapperProvider;
  }

  public static DatedShiftCollectionMapper_Factory create(
      Provider<ShiftMapper> shiftMapperProvider,
      Provider<MetaDataMapper> metaDataMapperProvider) {
    return new DatedShiftCollectionMapper_Factory(shiftMapperProvider, metaDataMapperProvider);
  }

  public static DatedShiftCollectionMapper newInstance(ShiftMapper shiftMapper,
      MetaDataMapper metaDataMapper) {
    return new DatedShiftCollectionMapper(shiftMapper, metaDataMapper);
  }

  @Override
  public DatedShiftCollectionMapper get() {
    // A new mapper is constructed on each call, while the providers decide whether its two
    // dependencies are reused.
    return newInstance(shiftMapperProvider.get(), metaDataMapperProvider.get());
  }
}
