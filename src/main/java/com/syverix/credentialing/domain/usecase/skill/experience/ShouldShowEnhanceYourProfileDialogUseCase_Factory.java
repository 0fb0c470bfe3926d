/*
 * Supplies ShouldShowEnhanceYourProfileDialogUseCase instances to a Dagger graph. It draws on
 * three sources: an AccountRepository, the CredentialingDataStore, which
 * SaveEnhanceYourProfileDialogWasShownUseCase in this package also receives, and an
 * Experimentation object. The three Providers are read together in get() and passed through the
 * static creator, so each call yields a new use case.
 */
package com.syverix.credentialing.domain.usecase.skill.experience;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.credentialing.domain.store.CredentialingDataStore;
import com.syverix.experimentation.domain.Experimentation;

import javax.inject.Provider;

public final class ShouldShowEnhanceYourProfileDialogUseCase_Factory
    implements Factory<ShouldShowEnhanceYourProfileDialogUseCase> {
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<CredentialingDataStore> dataStoreProvider;

  private Provider<Experimentation> experimentationProvider;

  public ShouldShowEnhanceYourProfileDialogUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<CredentialingDataStore> dataStoreProvider, Provider<Experimentation> experimentationProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.experimentationProvider = experimentationProvider;
  }

  /**
   * The parameter order here, repository then store then experimentation, must match the use case
   * constructor, since all three are distinct types passed positionally.
   */
  public static ShouldShowEnhanceYourProfileDialogUseCase
      createShouldShowEnhanceYourProfileDialogUseCase(
          AccountRepository repository,
          CredentialingDataStore store,
          Experimentation experimentation) {
    return new ShouldShowEnhanceYourProfileDialogUseCase(repository, store, experimentation);
  }

  @Override
  public ShouldShowEnhanceYourProfileDialogUseCase get() {
    return createShouldShowEnhanceYourProfileDialogUseCase(
        accountRepositoryProvider.get(), dataStoreProvider.get(), experimentationProvider.get());
  }
}
