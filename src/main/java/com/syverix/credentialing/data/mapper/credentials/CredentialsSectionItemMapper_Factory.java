/*
 * Builds CredentialsSectionItemMapper for Dagger from a CredentialTypeMapper and a
 * CredentialStatusMapper, each taken from a stored provider. Callers can obtain the factory
 * through the static create method or the constructor. get then resolves both providers and
 * delegates to the static builder, which can also be used directly with mappers already in hand.
 */
package com.syverix.credentialing.data.mapper.credentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsSectionItemMapper_Factory implements Factory<CredentialsSectionItemMapper> {
  private Provider<CredentialTypeMapper> credentialsTypeMapperProvider;

  private Provider<CredentialStatusMapper> credentialStatusMapperProvider;

  public CredentialsSectionItemMapper_Factory(
      Provider<CredentialTypeMapper> credentialsTypeMapperProvider,
      Provider<CredentialStatusMapper> credentialStatusMapperProvider) {
    this.credentialsTypeMapperProvider = credentialsTypeMapperProvider;
    this.credentialStatusMapperProvider = credentialStatusMapperProvider;
  }

  /**
   * Equivalent to calling the constructor: the providers are stored as given and are not resolved
   * until get runs.
   */
  public static CredentialsSectionItemMapper_Factory create(
      Provider<CredentialTypeMapper> credentialsTypeMapperProvider,
      Provider<CredentialStatusMapper> credentialStatusMapperProvider) {
    return new CredentialsSectionItemMapper_Factory(credentialsTypeMapperProvider, credentialStatusMapperProvider);
  }

  @Override
  public CredentialsSectionItemMapper get() {
    return createCredentialsSectionItemMapper(credentialsTypeMapperProvider.get(), credentialStatusMapperProvider.get());
  }

  public static CredentialsSectionItemMapper createCredentialsSectionItemMapper(
      CredentialTypeMapper credentialsTypeMapper,
      CredentialStatusMapper credentialStatusMapper) {
    return new CredentialsSectionItemMapper(credentialsTypeMapper, credentialStatusMapper);
  }
}
