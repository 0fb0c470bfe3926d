/*
 * Supplies GetUserEmrsUseCase to Dagger by pairing a credentials cache with a user EMR repository;
 * both providers are stored untouched until get resolves them and forwards the values to
 * newInstance.
 */
package com.syverix.credentialing.domain.usecase.skill.emr;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserEmrRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class GetUserEmrsUseCase_Factory implements Factory<GetUserEmrsUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserEmrRepository> userEmrRepositoryProvider;

  public GetUserEmrsUseCase_Factory(Provider<CredentialsCache> cacheProvider, Provider<UserEmrRepository> userEmrRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userEmrRepositoryProvider = userEmrRepositoryProvider;
  }

  @Override
  public GetUserEmrsUseCase get() {
    // Each invocation asks both providers again, cache first, and builds a separate use case.
    return newInstance(cacheProvider.get(), userEmrRepositoryProvider.get());
  }

  public static GetUserEmrsUseCase newInstance(CredentialsCache cache,
      UserEmrRepository userEmrRepository) {
    return new GetUserEmrsUseCase(cache, userEmrRepository);
  }
}
