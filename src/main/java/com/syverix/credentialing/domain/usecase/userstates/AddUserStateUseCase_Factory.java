package com.syverix.credentialing.domain.usecase.userstates;

import cj.g_2;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.UserStatesRepository;
import com.syverix.credentialing.domain.usecase.RefreshCredentialingModuleDocumentsUseCase;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import ej.a_2;

/**
 * Builds an AddUserStateUseCase from the cache, the states repository and two refresh use cases,
 * one core and one credentialing.
 */
public final class AddUserStateUseCase_Factory
    implements g_2<AddUserStateUseCase> {
  private a_2<CredentialsCache> cacheProvider;

  private a_2<UserStatesRepository> userStatesRepositoryProvider;

  private a_2<RefreshCredentialsSectionsUseCase>
      refreshCredentialsSectionsUseCaseProvider;

  private a_2<RefreshCredentialingModuleDocumentsUseCase>
      refreshCredentialingModuleDocumentsUseCaseProvider;

  /**
   * Parameter order mirrors the AddUserStateUseCase constructor. The two refresh parameters have
   * different types, so a swap would not compile.
   */
  public static AddUserStateUseCase createAddUserStateUseCase(
      CredentialsCache cache,
      UserStatesRepository repository,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase,
      RefreshCredentialingModuleDocumentsUseCase refreshCredentialingModuleDocumentsUseCase) {
    return new AddUserStateUseCase(
        cache,
        repository,
        refreshCredentialsSectionsUseCase,
        refreshCredentialingModuleDocumentsUseCase);
  }

  /**
   * Each call gets all four dependencies from their providers again and returns a new instance.
   */
  @Override
  public AddUserStateUseCase get() {
    return createAddUserStateUseCase(
        cacheProvider.get(),
        userStatesRepositoryProvider.get(),
        refreshCredentialsSectionsUseCaseProvider.get(),
        refreshCredentialingModuleDocumentsUseCaseProvider.get());
  }
}
