/*
 * Builds RemoveUserEmrUseCase for Dagger from a credentials cache and a user EMR repository,
 * resolving the stored providers in get and leaving construction to newInstance.
 */
package com.syverix.credentialing.domain.usecase.skill.emr;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserEmrRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class RemoveUserEmrUseCase_Factory implements Factory<RemoveUserEmrUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserEmrRepository> userEmrRepositoryProvider;

  public RemoveUserEmrUseCase_Factory(Provider<CredentialsCache> cacheProvider, Provider<UserEmrRepository> userEmrRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userEmrRepositoryProvider = userEmrRepositoryProvider;
  }

  @Override
  public RemoveUserEmrUseCase get() {
    return newInstance(cacheProvider.get(), userEmrRepositoryProvider.get());
  }

  /**
   * Static so that callers with the dependencies in hand can build the use case without going
   * through providers.
   */
  public static RemoveUserEmrUseCase newInstance(CredentialsCache cache,
      UserEmrRepository userEmrRepository) {
    return new RemoveUserEmrUseCase(cache, userEmrRepository);
  }
}
