package com.syverix.coredomain.usecase.profile;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository;

import javax.inject.Provider;

/**
 * Builds RemoveEmergencyContactUseCase around the emergency contacts repository.
 */
public final class RemoveEmergencyContactUseCase_Factory implements Factory<RemoveEmergencyContactUseCase> {
  private Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider;

  @Override
  public RemoveEmergencyContactUseCase get() {
    // Creates a new use case on each call, using the repository the provider returns at that
    // moment.
    return newInstance(userEmergencyContactsRepositoryProvider.get());
  }

  public static RemoveEmergencyContactUseCase newInstance(
      UserEmergencyContactsRepository userEmergencyContactsRepository) {
    return new RemoveEmergencyContactUseCase(userEmergencyContactsRepository);
  }
}
