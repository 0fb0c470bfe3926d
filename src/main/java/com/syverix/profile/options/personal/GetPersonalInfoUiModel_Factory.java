/*
 * Builds GetPersonalInfoUiModel from an AccountRepository and a PersonalInfoUiModelMapper. get()
 * pulls one instance from each stored provider on every call and passes them to newInstance, so
 * each call yields a new object. newInstance can also be called directly with dependencies that
 * are already resolved.
 */
package com.syverix.profile.options.personal;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.AccountRepository;

import javax.inject.Provider;

public final class GetPersonalInfoUiModel_Factory implements Factory {
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<PersonalInfoUiModelMapper> personalInfoUiModelMapperProvider;

  public GetPersonalInfoUiModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<PersonalInfoUiModelMapper> personalInfoUiModelMapperProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.personalInfoUiModelMapperProvider = personalInfoUiModelMapperProvider;
  }

  @Override
  public GetPersonalInfoUiModel get() {
    return newInstance(accountRepositoryProvider.get(), personalInfoUiModelMapperProvider.get());
  }

  public static GetPersonalInfoUiModel newInstance(AccountRepository accountRepository,
      PersonalInfoUiModelMapper personalInfoUiModelMapper) {
    return new GetPersonalInfoUiModel(accountRepository, personalInfoUiModelMapper);
  }
}
