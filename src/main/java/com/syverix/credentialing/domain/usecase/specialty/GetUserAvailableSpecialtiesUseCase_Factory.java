/*
 * Supplies GetUserAvailableSpecialtiesUseCase instances, each built from a CredentialsCache and a
 * UserSpecialtyRepository. Both are held as Providers and resolved when get() is called. The cache
 * comes first in every parameter list here, unlike the skill factories, where the repository
 * leads.
 */
package com.syverix.credentialing.domain.usecase.specialty;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSpecialtyRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class GetUserAvailableSpecialtiesUseCase_Factory
    implements Factory<GetUserAvailableSpecialtiesUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserSpecialtyRepository> userSpecialtyRepositoryProvider;

  public GetUserAvailableSpecialtiesUseCase_Factory(Provider<CredentialsCache> cacheProvider, Provider<UserSpecialtyRepository> userSpecialtyRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userSpecialtyRepositoryProvider = userSpecialtyRepositoryProvider;
  }

  /**
   * Parameter order is cache then repository; swapping them would not compile, since the types
   * differ.
   */
  public static GetUserAvailableSpecialtiesUseCase createGetUserAvailableSpecialtiesUseCase(
      CredentialsCache cache, UserSpecialtyRepository repository) {
    return new GetUserAvailableSpecialtiesUseCase(cache, repository);
  }

  @Override
  public GetUserAvailableSpecialtiesUseCase get() {
    return createGetUserAvailableSpecialtiesUseCase(
        cacheProvider.get(), userSpecialtyRepositoryProvider.get());
  }
}
