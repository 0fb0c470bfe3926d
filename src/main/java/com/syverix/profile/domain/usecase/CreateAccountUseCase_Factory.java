/*
 * Creates CreateAccountUseCase instances wired with an account repository and three other use
 * cases: saving the user specialty, refreshing credential sections and refreshing user states.
 * Four providers are held from construction. get resolves each provider and hands the results to
 * the static helper, which forwards them to the use-case constructor in the same order.
 */
package com.syverix.profile.domain.usecase;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.coredomain.usecase.credentials.SaveUserSpecialtyUseCase;
import com.syverix.coredomain.usecase.userstates.RefreshUserStatesUseCase;

import javax.inject.Provider;

public final class CreateAccountUseCase_Factory implements Factory {
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<SaveUserSpecialtyUseCase> saveUserSpecialtyUseCaseProvider;

  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  private Provider<RefreshUserStatesUseCase> refreshUserStatesUseCaseProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is created until get is
   * called.
   */
  public CreateAccountUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<SaveUserSpecialtyUseCase> saveUserSpecialtyUseCaseProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider, Provider<RefreshUserStatesUseCase> refreshUserStatesUseCaseProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.saveUserSpecialtyUseCaseProvider = saveUserSpecialtyUseCaseProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
    this.refreshUserStatesUseCaseProvider = refreshUserStatesUseCaseProvider;
  }

  @Override
  public CreateAccountUseCase get() {
    return newCreateAccountUseCase(accountRepositoryProvider.get(), saveUserSpecialtyUseCaseProvider.get(), refreshCredentialsSectionsUseCaseProvider.get(), refreshUserStatesUseCaseProvider.get());
  }

  /**
   * The argument order matches the CreateAccountUseCase constructor. Code outside the factory can
   * call this to build the use case from dependencies it already holds.
   */
  public static CreateAccountUseCase newCreateAccountUseCase(AccountRepository accountRepository,
      SaveUserSpecialtyUseCase saveUserSpecialtyUseCase,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase,
      RefreshUserStatesUseCase refreshUserStatesUseCase) {
    return new CreateAccountUseCase(accountRepository, saveUserSpecialtyUseCase, refreshCredentialsSectionsUseCase, refreshUserStatesUseCase);
  }
}
