/*
 * Creates RemoveEmergencyContactUseCase objects around a UserEmergencyContactsRepository. The
 * provider is held in a final field set once in the constructor. get resolves it on each call and
 * passes the result to newInstance, while create offers a static alternative to the constructor.
 */
package com.syverix.coredomain.usecase.profile;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository;

import javax.inject.Provider;

public final class RemoveEmergencyContactUseCase_Factory implements Factory<RemoveEmergencyContactUseCase> {
  /**
   * Final, so the factory always uses the provider it was built with.
   */
  private final Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider;

  public RemoveEmergencyContactUseCase_Factory(
      Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider) {
    this.userEmergencyContactsRepositoryProvider = userEmergencyContactsRepositoryProvider;
  }

  @Override
  public RemoveEmergencyContactUseCase get() {
    return newInstance(userEmergencyContactsRepositoryProvider.get());
  }

  public static RemoveEmergencyContactUseCase_Factory create(
      Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider) {
    return new RemoveEmergencyContactUseCase_Factory(userEmergencyContactsRepositoryProvider);
  }

  public static RemoveEmergencyContactUseCase newInstance(
      UserEmergencyContactsRepository userEmergencyContactsRepository) {
    return new RemoveEmergencyContactUseCase(userEmergencyContactsRepository);
  }
}
