package com.syverix.profile.domain.usecase.discipline;

import cj.g_2;

import com.syverix.profile.domain.usecase.discipline.cache.PreAccountDataCache;

import ej.a_2;

/**
 * Builds SavePreAccountDataUseCase around a PreAccountDataCache.
 */
public final class SavePreAccountDataUseCase_Factory implements g_2 {
  private a_2<PreAccountDataCache> preAccountDataCacheProvider;

  @Override
  public SavePreAccountDataUseCase get() {
    // The provider is read on every call; the cache instance it returns decides what
    // GetPreAccountDataUseCase can later read.
    return newSavePreAccountDataUseCase(preAccountDataCacheProvider.get());
  }

  public static SavePreAccountDataUseCase newSavePreAccountDataUseCase(
      PreAccountDataCache preAccountDataCache) {
    return new SavePreAccountDataUseCase(preAccountDataCache);
  }
}
