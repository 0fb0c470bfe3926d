/*
 * Wires AddUserSkillUseCase into Dagger. The constructor only stores three providers: the
 * credentials cache, the user skills repository and the use case that refreshes credentials
 * sections. get() resolves each provider and passes the values to newInstance, the one place that
 * calls the use case constructor.
 */
package com.syverix.credentialing.domain.usecase.skill;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.repository.UserSkillsRepository;
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache;

import javax.inject.Provider;

public final class AddUserSkillUseCase_Factory implements Factory<AddUserSkillUseCase> {
  private Provider<CredentialsCache> cacheProvider;

  private Provider<UserSkillsRepository> userSkillsRepositoryProvider;

  private Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider;

  public AddUserSkillUseCase_Factory(Provider<CredentialsCache> cacheProvider, Provider<UserSkillsRepository> userSkillsRepositoryProvider, Provider<RefreshCredentialsSectionsUseCase> refreshCredentialsSectionsUseCaseProvider) {
    this.cacheProvider = cacheProvider;
    this.userSkillsRepositoryProvider = userSkillsRepositoryProvider;
    this.refreshCredentialsSectionsUseCaseProvider = refreshCredentialsSectionsUseCaseProvider;
  }

  @Override
  public AddUserSkillUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in cache, repository,
    // refresh order, and each call builds a new use case object.
    return newInstance(cacheProvider.get(), userSkillsRepositoryProvider.get(), refreshCredentialsSectionsUseCaseProvider.get());
  }

  /**
   * Static so that code already holding the three dependencies can build the use case without
   * going through providers.
   */
  public static AddUserSkillUseCase newInstance(CredentialsCache cache,
      UserSkillsRepository userSkillsRepository,
      RefreshCredentialsSectionsUseCase refreshCredentialsSectionsUseCase) {
    return new AddUserSkillUseCase(cache, userSkillsRepository, refreshCredentialsSectionsUseCase);
  }
}
