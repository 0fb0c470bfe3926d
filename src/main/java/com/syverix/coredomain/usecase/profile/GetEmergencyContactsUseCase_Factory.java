/*
 * Provides GetEmergencyContactsUseCase instances around a UserEmergencyContactsRepository. The
 * provider is kept unresolved from construction and queried again on every get call.
 */
package com.syverix.coredomain.usecase.profile;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository;

import javax.inject.Provider;

public final class GetEmergencyContactsUseCase_Factory implements Factory<GetEmergencyContactsUseCase> {
  private Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider;

  public GetEmergencyContactsUseCase_Factory(Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider) {
    this.userEmergencyContactsRepositoryProvider = userEmergencyContactsRepositoryProvider;
  }

  @Override
  public GetEmergencyContactsUseCase get() {
    // get delegates to newInstance, so the use case constructor is invoked in one place however
    // the dependency was obtained.
    return newInstance(userEmergencyContactsRepositoryProvider.get());
  }

  public static GetEmergencyContactsUseCase newInstance(
      UserEmergencyContactsRepository userEmergencyContactsRepository) {
    return new GetEmergencyContactsUseCase(userEmergencyContactsRepository);
  }
}
