/*
 * Produces SaveEmrsUseCase for Dagger from a credentials cache provider and a user EMR repository
 * provider, which get resolves lazily before handing the values to newInstance.
 */
package com.syverix.credentialing.domain.usecase.skill.emr;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserEmrRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class SaveEmrsUseCase_Factory implements Factory<SaveEmrsUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserEmrRepository> userEmrRepositoryProvider;

  public SaveEmrsUseCase_Factory(Provider<CredentialsCache> cacheProvider, Provider<UserEmrRepository> userEmrRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.userEmrRepositoryProvider = userEmrRepositoryProvider;
  }

  @Override
  public SaveEmrsUseCase get() {
    // The cache is queried first and the repository second, and every call yields a new use case
    // object.
    return newInstance(cacheProvider.get(), userEmrRepositoryProvider.get());
  }

  public static SaveEmrsUseCase newInstance(CredentialsCache cache,
      UserEmrRepository userEmrRepository) {
    return new SaveEmrsUseCase(cache, userEmrRepository);
  }
}
