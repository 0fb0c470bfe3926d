/*
 * Produces SavePreAccountDataUseCase objects around a PreAccountDataCache taken from a stored
 * provider. get resolves the provider and passes the cache to the static helper.
 */
package com.syverix.profile.domain.usecase.discipline;

import dagger.internal.Factory;

import com.syverix.profile.domain.usecase.discipline.cache.PreAccountDataCache;

import javax.inject.Provider;

public final class SavePreAccountDataUseCase_Factory implements Factory {
  private Provider<PreAccountDataCache> preAccountDataCacheProvider;

  public SavePreAccountDataUseCase_Factory(Provider<PreAccountDataCache> preAccountDataCacheProvider) {
    this.preAccountDataCacheProvider = preAccountDataCacheProvider;
  }

  @Override
  public SavePreAccountDataUseCase get() {
    // The cache is resolved anew on each get. Whether this use case shares its cache with
    // GetPreAccountDataUseCase therefore depends on the provider binding, not on this factory.
    return newSavePreAccountDataUseCase(preAccountDataCacheProvider.get());
  }

  public static SavePreAccountDataUseCase newSavePreAccountDataUseCase(
      PreAccountDataCache preAccountDataCache) {
    return new SavePreAccountDataUseCase(preAccountDataCache);
  }
}
