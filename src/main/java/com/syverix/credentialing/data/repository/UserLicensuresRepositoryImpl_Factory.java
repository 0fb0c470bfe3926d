/*
 * Supplies UserLicensuresRepositoryImpl instances built from a CredentialsApi, an
 * AccountRefresher, a LicensureInfoMapper and a LicensureTypeDtoMapper. get() resolves the four
 * providers and passes the values to newInstance, which calls the constructor. If the info mapper
 * provider is backed by LicensureInfoMapper_Factory, resolving it asks six more providers, so one
 * get() here can set off a chain of lookups.
 */
package com.syverix.credentialing.data.repository;

import dagger.internal.Factory;

import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.credentialing.data.api.CredentialsApi;
import com.syverix.credentialing.data.mapper.licensure.LicensureInfoMapper;
import com.syverix.credentialing.data.mapper.licensure.LicensureTypeDtoMapper;

import javax.inject.Provider;

public final class UserLicensuresRepositoryImpl_Factory implements Factory {
  private Provider<CredentialsApi> credentialsApiProvider;

  private Provider<AccountRefresher> accountRefresherProvider;

  private Provider<LicensureInfoMapper> licensureInfoMapperProvider;

  private Provider<LicensureTypeDtoMapper> licensureTypeDtoMapperProvider;

  public UserLicensuresRepositoryImpl_Factory(Provider<CredentialsApi> credentialsApiProvider, Provider<AccountRefresher> accountRefresherProvider, Provider<LicensureInfoMapper> licensureInfoMapperProvider, Provider<LicensureTypeDtoMapper> licensureTypeDtoMapperProvider) {
    this.credentialsApiProvider = credentialsApiProvider;
    this.accountRefresherProvider = accountRefresherProvider;
    this.licensureInfoMapperProvider = licensureInfoMapperProvider;
    this.licensureTypeDtoMapperProvider = licensureTypeDtoMapperProvider;
  }

  @Override
  public UserLicensuresRepositoryImpl get() {
    // Lookup order is API, refresher, info mapper, then type DTO mapper; a failure at any step
    // stops the rest.
    return newInstance(credentialsApiProvider.get(), accountRefresherProvider.get(), licensureInfoMapperProvider.get(), licensureTypeDtoMapperProvider.get());
  }

  public static UserLicensuresRepositoryImpl newInstance(CredentialsApi credentialsApi,
      AccountRefresher accountRefresher, LicensureInfoMapper licensureInfoMapper,
      LicensureTypeDtoMapper licensureTypeDtoMapper) {
    return new UserLicensuresRepositoryImpl(credentialsApi, accountRefresher, licensureInfoMapper, licensureTypeDtoMapper);
  }
}
