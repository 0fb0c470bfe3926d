/*
 * Assembles an AppVersionManagerImpl from a MiscDtoRepository provider and an AppVersionProvider
 * provider, both kept from construction and resolved only when get runs.
 */
package com.syverix.coredata.repository.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionManagerImpl_Factory implements Factory<AppVersionManagerImpl> {
  private Provider<MiscDtoRepository> miscDtoRepositoryProvider;

  private Provider<AppVersionProvider> appVersionProvider;

  public AppVersionManagerImpl_Factory(Provider<MiscDtoRepository> miscDtoRepositoryProvider, Provider<AppVersionProvider> appVersionProvider) {
    this.miscDtoRepositoryProvider = miscDtoRepositoryProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public AppVersionManagerImpl get() {
    // Both dependencies are fetched from their providers on each call and passed in the order the
    // constructor expects.
    return newInstance(miscDtoRepositoryProvider.get(), appVersionProvider.get());
  }

  public static AppVersionManagerImpl newInstance(MiscDtoRepository miscDtoRepository,
      AppVersionProvider appVersionProvider) {
    return new AppVersionManagerImpl(miscDtoRepository, appVersionProvider);
  }
}
