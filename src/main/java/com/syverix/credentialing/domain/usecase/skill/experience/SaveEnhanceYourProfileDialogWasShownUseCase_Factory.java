package com.syverix.credentialing.domain.usecase.skill.experience;

import cj.g_2;

import com.syverix.credentialing.domain.store.CredentialingDataStore;

import ej.a_2;

/**
 * Builds a SaveEnhanceYourProfileDialogWasShownUseCase around a single CredentialingDataStore.
 */
public final class SaveEnhanceYourProfileDialogWasShownUseCase_Factory
    implements g_2<SaveEnhanceYourProfileDialogWasShownUseCase> {
  private a_2<CredentialingDataStore> dataStoreProvider;

  public static SaveEnhanceYourProfileDialogWasShownUseCase
      createSaveEnhanceYourProfileDialogWasShownUseCase(CredentialingDataStore store) {
    return new SaveEnhanceYourProfileDialogWasShownUseCase(store);
  }

  /**
   * Each call fetches the store from its provider again and returns a new use case.
   */
  @Override
  public SaveEnhanceYourProfileDialogWasShownUseCase get() {
    return createSaveEnhanceYourProfileDialogWasShownUseCase(dataStoreProvider.get());
  }
}
