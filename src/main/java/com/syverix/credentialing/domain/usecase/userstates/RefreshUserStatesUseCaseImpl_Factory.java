/*
 * Supplies RefreshUserStatesUseCaseImpl instances, which depend on a CredentialsCache and a
 * UserStatesRepository, the same pair the GetUserStatesUseCase factory uses. Both Providers are
 * read only inside get(), which passes the results to the static creator.
 */
package com.syverix.credentialing.domain.usecase.userstates;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserStatesRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class RefreshUserStatesUseCaseImpl_Factory
    implements Factory<RefreshUserStatesUseCaseImpl> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserStatesRepository> userStatesRepositoryProvider;

  public RefreshUserStatesUseCaseImpl_Factory(Provider<CredentialsCache> cacheProvider, Provider<UserStatesRepository> userStatesRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userStatesRepositoryProvider = userStatesRepositoryProvider;
  }

  /**
   * Builds the concrete Impl class directly from resolved dependencies, bypassing Providers.
   */
  public static RefreshUserStatesUseCaseImpl createRefreshUserStatesUseCaseImpl(
      CredentialsCache cache, UserStatesRepository repository) {
    return new RefreshUserStatesUseCaseImpl(cache, repository);
  }

  @Override
  public RefreshUserStatesUseCaseImpl get() {
    return createRefreshUserStatesUseCaseImpl(
        cacheProvider.get(), userStatesRepositoryProvider.get());
  }
}
