/*
 * Produces UserEmergencyContactsRepositoryImpl instances from five injected providers: the
 * emergency contacts API, three mappers for reading, adding and updating contacts, and the
 * AccountCache. The providers are captured in the constructor and asked for values only when get
 * runs. Each get call therefore builds a new repository around whatever instances the providers
 * return. newInstance performs the actual construction and can be used without providers.
 */
package com.syverix.coredata.repository.profile;

import dagger.internal.Factory;

import com.syverix.coredata.data.networking.api.profile.EmergencyContactsApi;
import com.syverix.coredata.model.profile.mapper.AddEmergencyContactDtoMapper;
import com.syverix.coredata.model.profile.mapper.EmergencyContactMapper;
import com.syverix.coredata.model.profile.mapper.UpdateEmergencyContactDtoMapper;
import com.syverix.coredata.repository.account.AccountCache;

import javax.inject.Provider;

public final class UserEmergencyContactsRepositoryImpl_Factory implements Factory<UserEmergencyContactsRepositoryImpl> {
  private Provider<EmergencyContactsApi> emergencyContactsApiProvider;

  private Provider<EmergencyContactMapper> emergencyContactMapperProvider;

  private Provider<AddEmergencyContactDtoMapper> addEmergencyContactDtoMapperProvider;

  private Provider<UpdateEmergencyContactDtoMapper> updateEmergencyContactDtoMapperProvider;

  private Provider<AccountCache> accountCacheProvider;

  /**
   * Stores each provider unresolved, so no dependency is created until get is called.
   */
  public UserEmergencyContactsRepositoryImpl_Factory(
      Provider<EmergencyContactsApi> emergencyContactsApiProvider,
      Provider<EmergencyContactMapper> emergencyContactMapperProvider,
      Provider<AddEmergencyContactDtoMapper> addEmergencyContactDtoMapperProvider,
      Provider<UpdateEmergencyContactDtoMapper> updateEmergencyContactDtoMapperProvider,
      Provider<AccountCache> accountCacheProvider) {
    this.emergencyContactsApiProvider = emergencyContactsApiProvider;
    this.emergencyContactMapperProvider = emergencyContactMapperProvider;
    this.addEmergencyContactDtoMapperProvider = addEmergencyContactDtoMapperProvider;
    this.updateEmergencyContactDtoMapperProvider = updateEmergencyContactDtoMapperProvider;
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public UserEmergencyContactsRepositoryImpl get() {
    // Resolves the five providers left to right, API first and AccountCache last, and passes them
    // by position. Each parameter has its own type, so a wrong order fails at compile time rather
    // than at runtime.
    return newInstance(emergencyContactsApiProvider.get(), emergencyContactMapperProvider.get(), addEmergencyContactDtoMapperProvider.get(), updateEmergencyContactDtoMapperProvider.get(), accountCacheProvider.get());
  }

  /**
   * Bypasses the providers entirely and takes dependencies that are already built.
   */
  public static UserEmergencyContactsRepositoryImpl newInstance(
      EmergencyContactsApi emergencyContactsApi, EmergencyContactMapper emergencyContactMapper,
      AddEmergencyContactDtoMapper addEmergencyContactDtoMapper,
      UpdateEmergencyContactDtoMapper updateEmergencyContactDtoMapper,
      AccountCache accountCache) {
    return new UserEmergencyContactsRepositoryImpl(emergencyContactsApi, emergencyContactMapper, addEmergencyContactDtoMapper, updateEmergencyContactDtoMapper, accountCache);
  }
}
