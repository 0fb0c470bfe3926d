/*
 * Supplies SaveEnhanceYourProfileDialogWasShownUseCase instances, each built around one
 * CredentialingDataStore taken from the stored Provider when get() is called.
 */
package com.syverix.credentialing.domain.usecase.skill.experience;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.store.CredentialingDataStore;

import javax.inject.Provider;

public final class SaveEnhanceYourProfileDialogWasShownUseCase_Factory
    implements Factory<SaveEnhanceYourProfileDialogWasShownUseCase> {
  private Provider<CredentialingDataStore> dataStoreProvider;

  public SaveEnhanceYourProfileDialogWasShownUseCase_Factory(Provider<CredentialingDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Static path for callers that already hold a data store.
   */
  public static SaveEnhanceYourProfileDialogWasShownUseCase
      createSaveEnhanceYourProfileDialogWasShownUseCase(CredentialingDataStore store) {
    return new SaveEnhanceYourProfileDialogWasShownUseCase(store);
  }

  @Override
  public SaveEnhanceYourProfileDialogWasShownUseCase get() {
    return createSaveEnhanceYourProfileDialogWasShownUseCase(dataStoreProvider.get());
  }
}
