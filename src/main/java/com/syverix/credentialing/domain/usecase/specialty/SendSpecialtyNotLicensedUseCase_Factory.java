/*
 * Supplies SendSpecialtyNotLicensedUseCase instances, each wrapping one UserSpecialtyRepository
 * that is resolved from the stored Provider when get() is called.
 */
package com.syverix.credentialing.domain.usecase.specialty;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSpecialtyRepository;

import javax.inject.Provider;

public final class SendSpecialtyNotLicensedUseCase_Factory
    implements Factory<SendSpecialtyNotLicensedUseCase> {
  private Provider<UserSpecialtyRepository> userSpecialtyRepositoryProvider;

  public SendSpecialtyNotLicensedUseCase_Factory(Provider<UserSpecialtyRepository> userSpecialtyRepositoryProvider) {
    this.userSpecialtyRepositoryProvider = userSpecialtyRepositoryProvider;
  }

  /**
   * Static path for building the use case from an existing repository.
   */
  public static SendSpecialtyNotLicensedUseCase createSendSpecialtyNotLicensedUseCase(
      UserSpecialtyRepository repository) {
    return new SendSpecialtyNotLicensedUseCase(repository);
  }

  @Override
  public SendSpecialtyNotLicensedUseCase get() {
    return createSendSpecialtyNotLicensedUseCase(userSpecialtyRepositoryProvider.get());
  }
}
