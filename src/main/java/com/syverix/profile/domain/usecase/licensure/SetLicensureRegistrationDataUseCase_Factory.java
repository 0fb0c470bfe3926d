package com.syverix.profile.domain.usecase.licensure;

import cj.g_2;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.profile.domain.repository.ProfileRepository;

import ej.a_2;

/**
 * Builds SetLicensureRegistrationDataUseCase from a profile repository and a credentials refresh
 * use case.
 */
public final class SetLicensureRegistrationDataUseCase_Factory implements g_2 {
  private a_2<ProfileRepository> profileRepositoryProvider;

  private a_2<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  @Override
  public SetLicensureRegistrationDataUseCase get() {
    // The arguments follow the constructor order, with the refresh use case first, not the field
    // order. Swapping them would not compile, because the types differ.
    return newSetLicensureRegistrationDataUseCase(refreshCredentialsSectionsUseCaseProvider.get(), profileRepositoryProvider.get());
  }

  public static SetLicensureRegistrationDataUseCase newSetLicensureRegistrationDataUseCase(
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase,
      ProfileRepository profileRepository) {
    return new SetLicensureRegistrationDataUseCase(refreshCredentialsSectionsUseCase, profileRepository);
  }
}
