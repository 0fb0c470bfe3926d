/*
 * Supplies the AppVersionManager binding by combining a MiscDtoRepository with the concrete
 * AppVersionProviderImpl through the ProviderCoreModule companion. The concrete class is requested
 * here, so the graph must be able to provide AppVersionProviderImpl itself.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredata.repository.misc.AppVersionManager;
import com.syverix.coredata.repository.misc.MiscDtoRepository;
import com.syverix.provider.app.AppVersionProviderImpl;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideAppVersionManagerFactory implements Factory<AppVersionManager> {
  private Provider<MiscDtoRepository> miscDtoRepositoryProvider;

  private Provider<AppVersionProviderImpl> appVersionProviderImplProvider;

  public ProviderCoreModule_Companion_ProvideAppVersionManagerFactory(Provider<MiscDtoRepository> miscDtoRepositoryProvider, Provider<AppVersionProviderImpl> appVersionProviderImplProvider) {
    this.miscDtoRepositoryProvider = miscDtoRepositoryProvider;
    this.appVersionProviderImplProvider = appVersionProviderImplProvider;
  }

  /**
   * Both dependencies are fetched again on every call. The repository comes first and the version
   * provider second, matching the module method's parameter order.
   */
  @Override
  public AppVersionManager get() {
    return provideAppVersionManager(miscDtoRepositoryProvider.get(), appVersionProviderImplProvider.get());
  }

  public static AppVersionManager provideAppVersionManager(MiscDtoRepository miscDtoRepository,
      AppVersionProviderImpl appVersionProviderImpl) {
    // A null manager becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideAppVersionManager(miscDtoRepository, appVersionProviderImpl));
  }
}
