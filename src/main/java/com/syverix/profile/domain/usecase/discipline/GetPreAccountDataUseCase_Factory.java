package com.syverix.profile.domain.usecase.discipline;

import cj.g_2;

import com.syverix.profile.domain.usecase.discipline.cache.PreAccountDataCache;

import ej.a_2;

/**
 * Builds GetPreAccountDataUseCase around a PreAccountDataCache.
 */
public final class GetPreAccountDataUseCase_Factory implements g_2 {
  private a_2<PreAccountDataCache> preAccountDataCacheProvider;

  @Override
  public GetPreAccountDataUseCase get() {
    // Whether this shares a cache with SavePreAccountDataUseCase depends on what the provider
    // returns, not on this factory.
    return newGetPreAccountDataUseCase(preAccountDataCacheProvider.get());
  }

  public static GetPreAccountDataUseCase newGetPreAccountDataUseCase(
      PreAccountDataCache preAccountDataCache) {
    return new GetPreAccountDataUseCase(preAccountDataCache);
  }
}
