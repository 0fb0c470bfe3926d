package com.syverix.credentialing.domain.usecase.userstates;

import cj.g_2;

import com.syverix.credentialing.domain.repository.UserStatesRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import ej.a_2;

/**
 * Builds a GetUserStatesUseCase from the credentials cache and the states repository.
 */
public final class GetUserStatesUseCase_Factory
    implements g_2<GetUserStatesUseCase> {
  private a_2<CredentialsCache> cacheProvider;

  private a_2<UserStatesRepository> userStatesRepositoryProvider;

  public static GetUserStatesUseCase createGetUserStatesUseCase(
      CredentialsCache cache, UserStatesRepository repository) {
    return new GetUserStatesUseCase(cache, repository);
  }

  /**
   * Each call re-reads both providers and returns a new use case.
   */
  @Override
  public GetUserStatesUseCase get() {
    return createGetUserStatesUseCase(
        cacheProvider.get(), userStatesRepositoryProvider.get());
  }
}
