/*
 * Dagger factory for GetAvailableEmrsUseCase, built from a credentials cache provider and a user
 * EMR repository provider; get resolves both on demand and newInstance runs the constructor.
 */
package com.syverix.credentialing.domain.usecase.skill.emr;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserEmrRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class GetAvailableEmrsUseCase_Factory implements Factory<GetAvailableEmrsUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserEmrRepository> userEmrRepositoryProvider;

  public GetAvailableEmrsUseCase_Factory(Provider<CredentialsCache> cacheProvider, Provider<UserEmrRepository> userEmrRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userEmrRepositoryProvider = userEmrRepositoryProvider;
  }

  @Override
  public GetAvailableEmrsUseCase get() {
    // The cache is resolved before the repository, and each call produces a new use case.
    return newInstance(cacheProvider.get(), userEmrRepositoryProvider.get());
  }

  public static GetAvailableEmrsUseCase newInstance(CredentialsCache cache,
      UserEmrRepository userEmrRepository) {
    return new GetAvailableEmrsUseCase(cache, userEmrRepository);
  }
}
