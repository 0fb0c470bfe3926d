/*
 * Builds CredentialActionMapper instances for Dagger, passing in the CredentialActionTypeMapper
 * obtained from the stored provider.
 */
package com.syverix.credentialing.data.mapper.credentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialActionMapper_Factory implements Factory<CredentialActionMapper> {
  private Provider<CredentialActionTypeMapper> credentialActionTypeMapperProvider;

  public CredentialActionMapper_Factory(Provider<CredentialActionTypeMapper> credentialActionTypeMapperProvider) {
    this.credentialActionTypeMapperProvider = credentialActionTypeMapperProvider;
  }

  @Override
  public CredentialActionMapper get() {
    // Each call fetches the type mapper from the provider and constructs a new
    // CredentialActionMapper, so this factory keeps no mapper between calls.
    return createCredentialActionMapper(credentialActionTypeMapperProvider.get());
  }

  public static CredentialActionMapper createCredentialActionMapper(
      CredentialActionTypeMapper credentialActionTypeMapper) {
    return new CredentialActionMapper(credentialActionTypeMapper);
  }
}
