package com.syverix.profile.options.personal;

import cj.g_2;

import com.syverix.coredomain.repository.AccountRepository;

import ej.a_2;

/**
 * Builds GetPersonalInfoUiModel, asking each provider for a value on every get() call.
 */
public final class GetPersonalInfoUiModel_Factory implements g_2 {
  private a_2<AccountRepository> accountRepositoryProvider;

  private a_2<PersonalInfoUiModelMapper> personalInfoUiModelMapperProvider;

  @Override
  public GetPersonalInfoUiModel get() {
    // Each get() makes a new instance. Whether the dependencies are shared depends on the
    // providers.
    return newInstance(accountRepositoryProvider.get(), personalInfoUiModelMapperProvider.get());
  }

  public static GetPersonalInfoUiModel newInstance(AccountRepository accountRepository,
      PersonalInfoUiModelMapper personalInfoUiModelMapper) {
    return new GetPersonalInfoUiModel(accountRepository, personalInfoUiModelMapper);
  }
}
