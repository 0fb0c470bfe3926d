/*
 * Builds CredentialStatusMapper for Dagger, passing in the CredentialStatusTypeMapper fetched from
 * the stored provider.
 */
package com.syverix.credentialing.data.mapper.credentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialStatusMapper_Factory implements Factory<CredentialStatusMapper> {
  private Provider<CredentialStatusTypeMapper> credentialStatusTypeMapperProvider;

  public CredentialStatusMapper_Factory(
      Provider<CredentialStatusTypeMapper> credentialStatusTypeMapperProvider) {
    this.credentialStatusTypeMapperProvider = credentialStatusTypeMapperProvider;
  }

  @Override
  public CredentialStatusMapper get() {
    // Each call resolves the provider again and constructs a new CredentialStatusMapper, so this
    // factory keeps no instance between calls.
    return createCredentialStatusMapper(credentialStatusTypeMapperProvider.get());
  }

  public static CredentialStatusMapper createCredentialStatusMapper(
      CredentialStatusTypeMapper credentialStatusTypeMapper) {
    return new CredentialStatusMapper(credentialStatusTypeMapper);
  }
}
