/*
 * Supplies GetUserStatesUseCase instances, each built from a CredentialsCache and a
 * UserStatesRepository that are resolved from their Providers when get() is called. The pair
 * matches the dependencies given to RefreshUserStatesUseCaseImpl in this package.
 */
package com.syverix.credentialing.domain.usecase.userstates;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserStatesRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class GetUserStatesUseCase_Factory
    implements Factory<GetUserStatesUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserStatesRepository> userStatesRepositoryProvider;

  public GetUserStatesUseCase_Factory(Provider<CredentialsCache> cacheProvider, Provider<UserStatesRepository> userStatesRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userStatesRepositoryProvider = userStatesRepositoryProvider;
  }

  /**
   * Static creator for callers that already hold both dependencies.
   */
  public static GetUserStatesUseCase createGetUserStatesUseCase(
      CredentialsCache cache, UserStatesRepository repository) {
    return new GetUserStatesUseCase(cache, repository);
  }

  @Override
  public GetUserStatesUseCase get() {
    return createGetUserStatesUseCase(
        cacheProvider.get(), userStatesRepositoryProvider.get());
  }
}
