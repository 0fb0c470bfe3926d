package com.syverix.credentialing.domain.usecase.userstates;

import cj.g_2;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.UserStatesRepository;
import com.syverix.credentialing.domain.usecase.RefreshCredentialingModuleDocumentsUseCase;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import ej.a_2;

/**
 * Builds a RemoveUserStateUseCase with exactly the same four dependencies as AddUserStateUseCase.
 */
public final class RemoveUserStateUseCase_Factory
    implements g_2<RemoveUserStateUseCase> {
  private a_2<CredentialsCache> cacheProvider;

  private a_2<UserStatesRepository> userStatesRepositoryProvider;

  private a_2<RefreshCredentialsSectionsUseCase>
      refreshCredentialsSectionsUseCaseProvider;

  private a_2<RefreshCredentialingModuleDocumentsUseCase>
      refreshCredentialingModuleDocumentsUseCaseProvider;

  /**
   * The arguments are forwarded in constructor order. Keep this in step with the add factory if
   * both use cases change together.
   */
  public static RemoveUserStateUseCase createRemoveUserStateUseCase(
      CredentialsCache cache,
      UserStatesRepository repository,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase,
      RefreshCredentialingModuleDocumentsUseCase refreshCredentialingModuleDocumentsUseCase) {
    return new RemoveUserStateUseCase(
        cache,
        repository,
        refreshCredentialsSectionsUseCase,
        refreshCredentialingModuleDocumentsUseCase);
  }

  /**
   * Each call queries the four providers in field order and returns a new use case.
   */
  @Override
  public RemoveUserStateUseCase get() {
    return createRemoveUserStateUseCase(
        cacheProvider.get(),
        userStatesRepositoryProvider.get(),
        refreshCredentialsSectionsUseCaseProvider.get(),
        refreshCredentialingModuleDocumentsUseCaseProvider.get());
  }
}
