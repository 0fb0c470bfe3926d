/*
 * Creates AddEmergencyContactUseCase objects around a single UserEmergencyContactsRepository,
 * taken from a provider that is stored at construction and resolved on every get call.
 */
package com.syverix.coredomain.usecase.profile;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository;

import javax.inject.Provider;

public final class AddEmergencyContactUseCase_Factory implements Factory<AddEmergencyContactUseCase> {
  private Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider;

  public AddEmergencyContactUseCase_Factory(Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider) {
    this.userEmergencyContactsRepositoryProvider = userEmergencyContactsRepositoryProvider;
  }

  @Override
  public AddEmergencyContactUseCase get() {
    // A new use case is built on each call. Whether the repository is shared depends on the scope
    // of the provider's binding.
    return newInstance(userEmergencyContactsRepositoryProvider.get());
  }

  public static AddEmergencyContactUseCase newInstance(
      UserEmergencyContactsRepository userEmergencyContactsRepository) {
    return new AddEmergencyContactUseCase(userEmergencyContactsRepository);
  }
}
