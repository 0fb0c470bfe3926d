/*
 * Supplies AddUserStateUseCase instances to a Dagger graph. The use case receives a
 * CredentialsCache, a UserStatesRepository and two refresh use cases: one for credentials sections
 * and one for credentialing module documents. Unlike the other factories in this document, this
 * one also has a static create() that builds the factory itself from Providers. get() then
 * resolves all four and passes them through the static creator, so each call produces a new use
 * case.
 */
package com.syverix.credentialing.domain.usecase.userstates;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.UserStatesRepository;
import com.syverix.credentialing.domain.usecase.RefreshCredentialingModuleDocumentsUseCase;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class AddUserStateUseCase_Factory
    implements Factory<AddUserStateUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserStatesRepository> userStatesRepositoryProvider;

  /**
   * Held as a Provider, like the other fields, so the sections refresh use case is not obtained
   * until get() runs.
   */
  private Provider<RefreshCredentialsSectionsUseCase>
      refreshCredentialsSectionsUseCaseProvider;

  /**
   * Provider for the module-documents refresh use case, which the use case receives as a separate
   * dependency from the sections refresh.
   */
  private Provider<RefreshCredentialingModuleDocumentsUseCase>
      refreshCredentialingModuleDocumentsUseCaseProvider;

  /**
   * Stores all four Providers without calling any of them.
   */
  public AddUserStateUseCase_Factory(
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
   * Returns a factory rather than a use case: it wraps the same four Providers so a graph can hold
   * the factory and call get() later. Contrast createAddUserStateUseCase below, which takes
   * resolved objects and returns the use case directly.
   */
  public static AddUserStateUseCase_Factory create(
      Provider<CredentialsCache> cacheProvider,
      Provider<UserStatesRepository> userStatesRepositoryProvider,
      Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider,
      Provider<RefreshCredentialingModuleDocumentsUseCase>
          refreshCredentialingModuleDocumentsUseCaseProvider) {
    return new AddUserStateUseCase_Factory(
        cacheProvider,
        userStatesRepositoryProvider,
        refreshCredentialsSectionsUseCaseProvider,
        refreshCredentialingModuleDocumentsUseCaseProvider);
  }

  /**
   * Positional creator; the argument order of cache, repository, sections refresh and documents
   * refresh must match the use case constructor.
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

  @Override
  public AddUserStateUseCase get() {
    return createAddUserStateUseCase(
        cacheProvider.get(),
        userStatesRepositoryProvider.get(),
        refreshCredentialsSectionsUseCaseProvider.get(),
        refreshCredentialingModuleDocumentsUseCaseProvider.get());
  }
}
