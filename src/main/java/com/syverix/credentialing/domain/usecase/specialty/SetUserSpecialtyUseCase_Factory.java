/*
 * Supplies SetUserSpecialtyUseCase instances to a Dagger graph. Besides the CredentialsCache and
 * UserSpecialtyRepository shared with the other specialty factories, the use case receives two
 * refresh use cases from the coredomain package: one for credentials sections and one for user
 * states. All four Providers are stored at construction and read only inside get(), which hands
 * the results to the static creator, so each call yields a new use case.
 */
package com.syverix.credentialing.domain.usecase.specialty;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.coredomain.usecase.userstates.RefreshUserStatesUseCase;
import com.syverix.credentialing.domain.repository.UserSpecialtyRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class SetUserSpecialtyUseCase_Factory
    implements Factory<SetUserSpecialtyUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserSpecialtyRepository> userSpecialtyRepositoryProvider;

  /**
   * Refers to a type from the coredomain package rather than this module's own package.
   */
  private Provider<RefreshCredentialsSectionsUseCase>
      refreshCredentialsSectionsUseCaseProvider;

  private Provider<RefreshUserStatesUseCase> refreshUserStatesUseCaseProvider;

  public SetUserSpecialtyUseCase_Factory(Provider<CredentialsCache> cacheProvider, Provider<UserSpecialtyRepository> userSpecialtyRepositoryProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider, Provider<RefreshUserStatesUseCase> refreshUserStatesUseCaseProvider) {
    this.cacheProvider = cacheProvider;
    this.userSpecialtyRepositoryProvider = userSpecialtyRepositoryProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
    this.refreshUserStatesUseCaseProvider = refreshUserStatesUseCaseProvider;
  }

  /**
   * The four arguments go to the use case constructor in this exact order; the two refresh use
   * cases have different types, so a swap would fail to compile.
   */
  public static SetUserSpecialtyUseCase createSetUserSpecialtyUseCase(
      CredentialsCache cache,
      UserSpecialtyRepository repository,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase,
      RefreshUserStatesUseCase refreshUserStatesUseCase) {
    return new SetUserSpecialtyUseCase(
        cache, repository, refreshCredentialsSectionsUseCase, refreshUserStatesUseCase);
  }

  @Override
  public SetUserSpecialtyUseCase get() {
    return createSetUserSpecialtyUseCase(
        cacheProvider.get(),
        userSpecialtyRepositoryProvider.get(),
        refreshCredentialsSectionsUseCaseProvider.get(),
        refreshUserStatesUseCaseProvider.get());
  }
}
