package com.syverix.credentialing.domain.usecase.specialty;

import cj.g_2;

import com.syverix.credentialing.domain.repository.UserSpecialtyRepository;

import ej.a_2;

/**
 * Builds a SendSpecialtyNotListedUseCase, wired the same way as the not-licensed factory.
 */
public final class SendSpecialtyNotListedUseCase_Factory
    implements g_2<SendSpecialtyNotListedUseCase> {
  private a_2<UserSpecialtyRepository> userSpecialtyRepositoryProvider;

  public static SendSpecialtyNotListedUseCase createSendSpecialtyNotListedUseCase(
      UserSpecialtyRepository repository) {
    return new SendSpecialtyNotListedUseCase(repository);
  }

  /**
   * Each call fetches the repository again and returns a new use case.
   */
  @Override
  public SendSpecialtyNotListedUseCase get() {
    return createSendSpecialtyNotListedUseCase(userSpecialtyRepositoryProvider.get());
  }
}
