/*
 * Supplies GetUserSpecialtyUseCase instances, each built from a CredentialsCache and a
 * UserSpecialtyRepository taken from Providers at get() time. The dependency pair is the same as
 * the available-specialties factory in this package.
 */
package com.syverix.credentialing.domain.usecase.specialty;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSpecialtyRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class GetUserSpecialtyUseCase_Factory
    implements Factory<GetUserSpecialtyUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserSpecialtyRepository> userSpecialtyRepositoryProvider;

  public GetUserSpecialtyUseCase_Factory(Provider<CredentialsCache> cacheProvider, Provider<UserSpecialtyRepository> userSpecialtyRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userSpecialtyRepositoryProvider = userSpecialtyRepositoryProvider;
  }

  /**
   * Static creator for callers that already hold the cache and repository.
   */
  public static GetUserSpecialtyUseCase createGetUserSpecialtyUseCase(
      CredentialsCache cache, UserSpecialtyRepository repository) {
    return new GetUserSpecialtyUseCase(cache, repository);
  }

  @Override
  public GetUserSpecialtyUseCase get() {
    return createGetUserSpecialtyUseCase(
        cacheProvider.get(), userSpecialtyRepositoryProvider.get());
  }
}
