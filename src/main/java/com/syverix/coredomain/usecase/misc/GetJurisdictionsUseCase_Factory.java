/*
 * Supplies GetJurisdictionsUseCase from a MiscRepository provider and a MiscCache provider,
 * resolving both on each get call.
 */
package com.syverix.coredomain.usecase.misc;

import dagger.internal.Factory;

import com.syverix.coredomain.model.misc.MiscRepository;

import javax.inject.Provider;

public final class GetJurisdictionsUseCase_Factory implements Factory<GetJurisdictionsUseCase> {
  private Provider<MiscRepository> miscRepositoryProvider;

  private Provider<MiscCache> cacheProvider;

  public GetJurisdictionsUseCase_Factory(Provider<MiscRepository> miscRepositoryProvider, Provider<MiscCache> cacheProvider) {
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetJurisdictionsUseCase get() {
    // The cache provider is resolved before the repository provider, and newInstance takes the
    // cache first. That is the reverse of this factory's constructor parameter order.
    return newInstance(cacheProvider.get(), miscRepositoryProvider.get());
  }

  public static GetJurisdictionsUseCase newInstance(MiscCache cache,
      MiscRepository miscRepository) {
    return new GetJurisdictionsUseCase(cache, miscRepository);
  }
}
