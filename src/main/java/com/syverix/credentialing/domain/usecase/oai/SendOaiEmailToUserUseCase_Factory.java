/*
 * Builds SendOaiEmailToUserUseCase objects from a single UserOAIRepository provider. Each get()
 * resolves the repository and passes it through newInstance to the constructor, with no cache
 * involved.
 */
package com.syverix.credentialing.domain.usecase.oai;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserOAIRepository;

import javax.inject.Provider;

public final class SendOaiEmailToUserUseCase_Factory implements Factory<SendOaiEmailToUserUseCase> {
  private Provider<UserOAIRepository> repositoryProvider;

  public SendOaiEmailToUserUseCase_Factory(Provider<UserOAIRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendOaiEmailToUserUseCase get() {
    // The provider is asked again on each call, so each use case gets whatever that binding
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SendOaiEmailToUserUseCase newInstance(UserOAIRepository repository) {
    return new SendOaiEmailToUserUseCase(repository);
  }
}
