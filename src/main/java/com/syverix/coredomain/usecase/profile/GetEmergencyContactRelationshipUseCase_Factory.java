/*
 * Provides GetEmergencyContactRelationshipUseCase instances backed by a
 * UserEmergencyContactsConfigRepository. The repository provider is held from construction and
 * resolved each time get is called, after which newInstance calls the use case constructor.
 */
package com.syverix.coredomain.usecase.profile;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.profile.UserEmergencyContactsConfigRepository;

import javax.inject.Provider;

public final class GetEmergencyContactRelationshipUseCase_Factory implements Factory<GetEmergencyContactRelationshipUseCase> {
  private Provider<UserEmergencyContactsConfigRepository> userEmergencyContactsConfigRepositoryProvider;

  public GetEmergencyContactRelationshipUseCase_Factory(Provider<UserEmergencyContactsConfigRepository> userEmergencyContactsConfigRepositoryProvider) {
    this.userEmergencyContactsConfigRepositoryProvider = userEmergencyContactsConfigRepositoryProvider;
  }

  @Override
  public GetEmergencyContactRelationshipUseCase get() {
    // Resolving here rather than in the constructor defers creation of the config repository until
    // a use case is requested.
    return newInstance(userEmergencyContactsConfigRepositoryProvider.get());
  }

  public static GetEmergencyContactRelationshipUseCase newInstance(
      UserEmergencyContactsConfigRepository userEmergencyContactsConfigRepository) {
    return new GetEmergencyContactRelationshipUseCase(userEmergencyContactsConfigRepository);
  }
}
