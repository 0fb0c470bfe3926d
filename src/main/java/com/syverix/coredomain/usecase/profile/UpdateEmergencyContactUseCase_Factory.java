/*
 * Supplies UpdateEmergencyContactUseCase instances backed by a UserEmergencyContactsRepository. A
 * factory is obtained through the constructor or through create, which simply forwards to it. get
 * then resolves the stored provider and calls newInstance to build a new use case each time.
 */
package com.syverix.coredomain.usecase.profile;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository;

import javax.inject.Provider;

public final class UpdateEmergencyContactUseCase_Factory implements Factory<UpdateEmergencyContactUseCase> {
  private Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider;

  public UpdateEmergencyContactUseCase_Factory(
      Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider) {
    // The provider is stored unresolved, so the repository is not created until get is called.
    this.userEmergencyContactsRepositoryProvider = userEmergencyContactsRepositoryProvider;
  }

  @Override
  public UpdateEmergencyContactUseCase get() {
    return newInstance(userEmergencyContactsRepositoryProvider.get());
  }

  public static UpdateEmergencyContactUseCase_Factory create(
      Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider) {
    return new UpdateEmergencyContactUseCase_Factory(userEmergencyContactsRepositoryProvider);
  }

  public static UpdateEmergencyContactUseCase newInstance(
      UserEmergencyContactsRepository userEmergencyContactsRepository) {
    return new UpdateEmergencyContactUseCase(userEmergencyContactsRepository);
  }
}
