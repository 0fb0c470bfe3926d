/*
 * Produces GetPreAccountDataUseCase objects that wrap a PreAccountDataCache obtained from a stored
 * provider.
 */
package com.syverix.profile.domain.usecase.discipline;

import dagger.internal.Factory;

import com.syverix.profile.domain.usecase.discipline.cache.PreAccountDataCache;

import javax.inject.Provider;

public final class GetPreAccountDataUseCase_Factory implements Factory {
  private Provider<PreAccountDataCache> preAccountDataCacheProvider;

  public GetPreAccountDataUseCase_Factory(Provider<PreAccountDataCache> preAccountDataCacheProvider) {
    this.preAccountDataCacheProvider = preAccountDataCacheProvider;
  }

  @Override
  public GetPreAccountDataUseCase get() {
    // SavePreAccountDataUseCase_Factory takes the same kind of cache provider. If that provider
    // hands out distinct instances, the two use cases hold separate caches, because
    // PreAccountDataCache_Factory builds a new cache on each call.
    return newGetPreAccountDataUseCase(preAccountDataCacheProvider.get());
  }

  public static GetPreAccountDataUseCase newGetPreAccountDataUseCase(
      PreAccountDataCache preAccountDataCache) {
    return new GetPreAccountDataUseCase(preAccountDataCache);
  }
}
