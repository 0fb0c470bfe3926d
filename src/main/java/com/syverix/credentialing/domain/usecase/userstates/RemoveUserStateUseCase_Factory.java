/*
 * Supplies RemoveUserStateUseCase instances to a Dagger graph. The use case takes the same four
 * dependencies as AddUserStateUseCase: a CredentialsCache, a UserStatesRepository, a
 * credentials-sections refresh use case and a module-documents refresh use case. The Providers are
 * stored at construction and resolved together inside get(), which forwards them through the
 * static creator, so each call yields a new use case.
 */
package com.syverix.credentialing.domain.usecase.userstates;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.UserStatesRepository;
import com.syverix.credentialing.domain.usecase.RefreshCredentialingModuleDocumentsUseCase;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class RemoveUserStateUseCase_Factory
    implements Factory<RemoveUserStateUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserStatesRepository> userStatesRepositoryProvider;

  /**
   * Provider for the coredomain sections refresh use case; it is resolved only inside get().
   */
  private Provider<RefreshCredentialsSectionsUseCase>
      refreshCredentialsSectionsUseCaseProvider;

  /**
   * Provider for the module-documents refresh use case, passed as the fourth constructor argument.
   */
  private Provider<RefreshCredentialingModuleDocumentsUseCase>
      refreshCredentialingModuleDocumentsUseCaseProvider;

  /**
   * Only assigns the Providers; no dependency is fetched yet.
   */
  public RemoveUserStateUseCase_Factory(
      Provider<CredentialsCache> cacheProvider,
      Provider<UserStatesRepository> userStatesRepositoryProvider,
      Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider,
      Provider<RefreshCredentialingModuleDocumentsUseCase>
          refreshCredentialingModuleDocumentsUseCaseProvider) {
    this.cacheProvider = cacheProvider;
    this.userStatesRepositoryProvider = userStatesRepositoryProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
    this.refreshCredentialingModuleDocumentsUseCaseProvider =
        refreshCredentialingModuleDocumentsUseCaseProvider;
  }

  /**
   * Positional creator for callers holding all four resolved dependencies; the order of cache,
   * repository, sections refresh and documents refresh must match the use case constructor.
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

  @Override
  public RemoveUserStateUseCase get() {
    return createRemoveUserStateUseCase(
        cacheProvider.get(),
        userStatesRepositoryProvider.get(),
        refreshCredentialsSectionsUseCaseProvider.get(),
        refreshCredentialingModuleDocumentsUseCaseProvider.get());
  }
}
