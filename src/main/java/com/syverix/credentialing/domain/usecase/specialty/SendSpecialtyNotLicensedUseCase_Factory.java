package com.syverix.credentialing.domain.usecase.specialty;

import cj.g_2;

import com.syverix.credentialing.domain.repository.UserSpecialtyRepository;

import ej.a_2;

/**
 * Builds a SendSpecialtyNotLicensedUseCase that depends only on the specialty repository.
 */
public final class SendSpecialtyNotLicensedUseCase_Factory
    implements g_2<SendSpecialtyNotLicensedUseCase> {
  private a_2<UserSpecialtyRepository> userSpecialtyRepositoryProvider;

  public static SendSpecialtyNotLicensedUseCase createSendSpecialtyNotLicensedUseCase(
      UserSpecialtyRepository repository) {
    return new SendSpecialtyNotLicensedUseCase(repository);
  }

  /**
   * Each call fetches the repository from its provider again and returns a new use case.
   */
  @Override
  public SendSpecialtyNotLicensedUseCase get() {
    return createSendSpecialtyNotLicensedUseCase(userSpecialtyRepositoryProvider.get());
  }
}
