/*
 * Builds AtpDefinitionMapper objects for Dagger: get() asks the stored provider for a
 * MultiStateMapper and hands it to newInstance, which passes it to the constructor.
 */
package com.syverix.credentialing.data.mapper.licensure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtpDefinitionMapper_Factory implements Factory {
  private Provider<MultiStateMapper> multiStateMapperProvider;

  public AtpDefinitionMapper_Factory(Provider<MultiStateMapper> multiStateMapperProvider) {
    this.multiStateMapperProvider = multiStateMapperProvider;
  }

  @Override
  public AtpDefinitionMapper get() {
    // The provider is asked again on every call, so each get() builds a new mapper around whatever
    // the provider returns.
    return newInstance(multiStateMapperProvider.get());
  }

  public static AtpDefinitionMapper newInstance(MultiStateMapper multiStateMapper) {
    return new AtpDefinitionMapper(multiStateMapper);
  }
}
