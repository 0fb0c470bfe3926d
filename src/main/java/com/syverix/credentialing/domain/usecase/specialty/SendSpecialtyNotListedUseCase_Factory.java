/*
 * Supplies SendSpecialtyNotListedUseCase instances, each wrapping one UserSpecialtyRepository that
 * is read from its Provider only when get() runs.
 */
package com.syverix.credentialing.domain.usecase.specialty;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserSpecialtyRepository;

import javax.inject.Provider;

public final class SendSpecialtyNotListedUseCase_Factory
    implements Factory<SendSpecialtyNotListedUseCase> {
  private Provider<UserSpecialtyRepository> userSpecialtyRepositoryProvider;

  public SendSpecialtyNotListedUseCase_Factory(Provider<UserSpecialtyRepository> userSpecialtyRepositoryProvider) {
    this.userSpecialtyRepositoryProvider = userSpecialtyRepositoryProvider;
  }

  /**
   * Static creator for callers holding the repository directly.
   */
  public static SendSpecialtyNotListedUseCase createSendSpecialtyNotListedUseCase(
      UserSpecialtyRepository repository) {
    return new SendSpecialtyNotListedUseCase(repository);
  }

  @Override
  public SendSpecialtyNotListedUseCase get() {
    return createSendSpecialtyNotListedUseCase(userSpecialtyRepositoryProvider.get());
  }
}
