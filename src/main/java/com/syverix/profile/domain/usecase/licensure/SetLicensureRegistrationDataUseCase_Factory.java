/*
 * Builds SetLicensureRegistrationDataUseCase objects from a ProfileRepository and a
 * RefreshCredentialsSectionsUseCase. The factory constructor takes the profile repository provider
 * first, but the static helper and the use-case constructor take the refresh use case first. get
 * resolves both providers and passes their values in that swapped order.
 */
package com.syverix.profile.domain.usecase.licensure;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class SetLicensureRegistrationDataUseCase_Factory implements Factory {
  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  public SetLicensureRegistrationDataUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
  }

  @Override
  public SetLicensureRegistrationDataUseCase get() {
    // The refresh provider is resolved before the profile provider, which follows the helper's
    // parameter order rather than the factory constructor's.
    return newSetLicensureRegistrationDataUseCase(refreshCredentialsSectionsUseCaseProvider.get(), profileRepositoryProvider.get());
  }

  public static SetLicensureRegistrationDataUseCase newSetLicensureRegistrationDataUseCase(
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase,
      ProfileRepository profileRepository) {
    return new SetLicensureRegistrationDataUseCase(refreshCredentialsSectionsUseCase, profileRepository);
  }
}
