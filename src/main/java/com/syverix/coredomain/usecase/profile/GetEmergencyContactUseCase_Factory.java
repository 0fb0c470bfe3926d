/*
 * Supplies GetEmergencyContactUseCase objects, each wrapping a UserEmergencyContactsRepository
 * obtained from the stored provider at the moment get runs.
 */
package com.syverix.coredomain.usecase.profile;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository;

import javax.inject.Provider;

public final class GetEmergencyContactUseCase_Factory implements Factory<GetEmergencyContactUseCase> {
  private Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider;

  public GetEmergencyContactUseCase_Factory(Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider) {
    this.userEmergencyContactsRepositoryProvider = userEmergencyContactsRepositoryProvider;
  }

  @Override
  public GetEmergencyContactUseCase get() {
    // Each call constructs a separate use case, even when the provider returns the same repository
    // instance.
    return newInstance(userEmergencyContactsRepositoryProvider.get());
  }

  /**
   * Takes the repository directly, for callers that already hold one.
   */
  public static GetEmergencyContactUseCase newInstance(
      UserEmergencyContactsRepository userEmergencyContactsRepository) {
    return new GetEmergencyContactUseCase(userEmergencyContactsRepository);
  }
}
