/*
 * Builds GetLicensuresUseCase from the LicensuresCache and the UserLicensuresRepository. get()
 * queries the cache provider and then the repository provider, passing both to the static creator.
 */
package com.syverix.credentialing.domain.usecase.licensure;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserLicensuresRepository;

import javax.inject.Provider;

public final class GetLicensuresUseCase_Factory implements Factory<GetLicensuresUseCase> {
  /**
   * LicensuresCache is also injected into the clear-cache, refresh-documents and update-licensure
   * use cases. How this provider is bound decides whether they all work on one cache.
   */
  private Provider<LicensuresCache> licensuresCacheProvider;

  private Provider<UserLicensuresRepository> licensuresRepositoryProvider;

  public GetLicensuresUseCase_Factory(Provider<LicensuresCache> licensuresCacheProvider, Provider<UserLicensuresRepository> licensuresRepositoryProvider) {
    this.licensuresCacheProvider = licensuresCacheProvider;
    this.licensuresRepositoryProvider = licensuresRepositoryProvider;
  }

  @Override
  public GetLicensuresUseCase get() {
    return newGetLicensuresUseCase(licensuresCacheProvider.get(), licensuresRepositoryProvider.get());
  }

  public static GetLicensuresUseCase newGetLicensuresUseCase(LicensuresCache licensuresCache,
      UserLicensuresRepository licensuresRepository) {
    return new GetLicensuresUseCase(licensuresCache, licensuresRepository);
  }
}
