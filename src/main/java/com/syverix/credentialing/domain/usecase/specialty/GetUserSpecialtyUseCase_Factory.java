package com.syverix.credentialing.domain.usecase.specialty;

import cj.g_2;

import com.syverix.credentialing.domain.repository.UserSpecialtyRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import ej.a_2;

/**
 * Builds a GetUserSpecialtyUseCase from the same cache and repository pair as the
 * available-specialties factory.
 */
public final class GetUserSpecialtyUseCase_Factory
    implements g_2<GetUserSpecialtyUseCase> {
  private a_2<CredentialsCache> cacheProvider;

  private a_2<UserSpecialtyRepository> userSpecialtyRepositoryProvider;

  public static GetUserSpecialtyUseCase createGetUserSpecialtyUseCase(
      CredentialsCache cache, UserSpecialtyRepository repository) {
    return new GetUserSpecialtyUseCase(cache, repository);
  }

  /**
   * Each call re-reads both providers, cache first, and returns a new use case.
   */
  @Override
  public GetUserSpecialtyUseCase get() {
    return createGetUserSpecialtyUseCase(
        cacheProvider.get(), userSpecialtyRepositoryProvider.get());
  }
}
