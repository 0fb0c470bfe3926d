package com.syverix.credentialing.domain.usecase.skill.experience;

import cj.g_2;

import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.credentialing.domain.store.CredentialingDataStore;
import com.syverix.experimentation.domain.Experimentation;

import ej.a_2;

/**
 * Builds a ShouldShowEnhanceYourProfileDialogUseCase from three dependencies taken from separate
 * modules: account, credentialing store and experimentation.
 */
public final class ShouldShowEnhanceYourProfileDialogUseCase_Factory
    implements g_2<ShouldShowEnhanceYourProfileDialogUseCase> {
  private a_2<AccountRepository> accountRepositoryProvider;

  private a_2<CredentialingDataStore> dataStoreProvider;

  private a_2<Experimentation> experimentationProvider;

  /**
   * Parameters are forwarded in constructor order. Changing the constructor signature means
   * changing this method and get() together.
   */
  public static ShouldShowEnhanceYourProfileDialogUseCase
      createShouldShowEnhanceYourProfileDialogUseCase(
          AccountRepository repository,
          CredentialingDataStore store,
          Experimentation experimentation) {
    return new ShouldShowEnhanceYourProfileDialogUseCase(repository, store, experimentation);
  }

  /**
   * The three providers are queried left to right on every call, and each call returns a new use
   * case.
   */
  @Override
  public ShouldShowEnhanceYourProfileDialogUseCase get() {
    return createShouldShowEnhanceYourProfileDialogUseCase(
        accountRepositoryProvider.get(), dataStoreProvider.get(), experimentationProvider.get());
  }
}
