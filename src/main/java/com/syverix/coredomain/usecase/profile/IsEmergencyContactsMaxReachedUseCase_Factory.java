/*
 * Builds IsEmergencyContactsMaxReachedUseCase from two providers: one for the user's emergency
 * contacts repository and one for the emergency contacts config repository. Both the public
 * constructor and the static create method return a factory holding the providers. Calling get on
 * that factory resolves the providers and calls newInstance, and newInstance itself accepts ready
 * repositories. Nothing is resolved until get runs.
 */
package com.syverix.coredomain.usecase.profile;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.profile.UserEmergencyContactsConfigRepository;
import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository;

import javax.inject.Provider;

public final class IsEmergencyContactsMaxReachedUseCase_Factory implements Factory<IsEmergencyContactsMaxReachedUseCase> {
  private Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider;

  private Provider<UserEmergencyContactsConfigRepository> userEmergencyContactsConfigRepositoryProvider;

  public IsEmergencyContactsMaxReachedUseCase_Factory(
      Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider,
      Provider<UserEmergencyContactsConfigRepository> userEmergencyContactsConfigRepositoryProvider) {
    this.userEmergencyContactsRepositoryProvider = userEmergencyContactsRepositoryProvider;
    this.userEmergencyContactsConfigRepositoryProvider = userEmergencyContactsConfigRepositoryProvider;
  }

  /**
   * Equivalent to calling the constructor with the same two providers, with no caching or checks
   * added.
   */
  public static IsEmergencyContactsMaxReachedUseCase_Factory create(
      Provider<UserEmergencyContactsRepository> userEmergencyContactsRepositoryProvider,
      Provider<UserEmergencyContactsConfigRepository> userEmergencyContactsConfigRepositoryProvider) {
    return new IsEmergencyContactsMaxReachedUseCase_Factory(userEmergencyContactsRepositoryProvider, userEmergencyContactsConfigRepositoryProvider);
  }

  @Override
  public IsEmergencyContactsMaxReachedUseCase get() {
    // The contacts repository is resolved before the config repository, matching the constructor's
    // parameter order.
    return newInstance(userEmergencyContactsRepositoryProvider.get(), userEmergencyContactsConfigRepositoryProvider.get());
  }

  public static IsEmergencyContactsMaxReachedUseCase newInstance(
      UserEmergencyContactsRepository userEmergencyContactsRepository,
      UserEmergencyContactsConfigRepository userEmergencyContactsConfigRepository) {
    return new IsEmergencyContactsMaxReachedUseCase(userEmergencyContactsRepository, userEmergencyContactsConfigRepository);
  }
}
