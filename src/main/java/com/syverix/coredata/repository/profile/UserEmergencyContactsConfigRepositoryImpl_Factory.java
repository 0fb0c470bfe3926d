/*
 * Wires UserEmergencyContactsConfigRepositoryImpl for dependency injection from an
 * EmergencyContactsApi, an EmergencyContactsConfigMapper and an AccountCache from the account
 * package. The constructor only stores the three providers. get resolves them on demand and
 * forwards them to newInstance, which invokes the repository constructor with the same argument
 * order.
 */
package com.syverix.coredata.repository.profile;

import dagger.internal.Factory;

import com.syverix.coredata.data.networking.api.profile.EmergencyContactsApi;
import com.syverix.coredata.model.profile.mapper.EmergencyContactsConfigMapper;
import com.syverix.coredata.repository.account.AccountCache;

import javax.inject.Provider;

public final class UserEmergencyContactsConfigRepositoryImpl_Factory implements Factory<UserEmergencyContactsConfigRepositoryImpl> {
  private Provider<EmergencyContactsApi> emergencyContactsApiProvider;

  private Provider<EmergencyContactsConfigMapper> emergencyContactsConfigMapperProvider;

  private Provider<AccountCache> accountCacheProvider;

  /**
   * Nothing is resolved here, so constructing the factory does not trigger creation of the API,
   * the mapper or the cache.
   */
  public UserEmergencyContactsConfigRepositoryImpl_Factory(Provider<EmergencyContactsApi> emergencyContactsApiProvider, Provider<EmergencyContactsConfigMapper> emergencyContactsConfigMapperProvider, Provider<AccountCache> accountCacheProvider) {
    this.emergencyContactsApiProvider = emergencyContactsApiProvider;
    this.emergencyContactsConfigMapperProvider = emergencyContactsConfigMapperProvider;
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public UserEmergencyContactsConfigRepositoryImpl get() {
    // If the repository constructor's parameters are reordered, this call and newInstance must be
    // changed to match.
    return newInstance(emergencyContactsApiProvider.get(), emergencyContactsConfigMapperProvider.get(), accountCacheProvider.get());
  }

  public static UserEmergencyContactsConfigRepositoryImpl newInstance(
      EmergencyContactsApi emergencyContactsApi,
      EmergencyContactsConfigMapper emergencyContactsConfigMapper, AccountCache accountCache) {
    return new UserEmergencyContactsConfigRepositoryImpl(emergencyContactsApi, emergencyContactsConfigMapper, accountCache);
  }
}
