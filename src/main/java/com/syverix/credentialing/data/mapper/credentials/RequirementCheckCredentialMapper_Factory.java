/*
 * Builds RequirementCheckCredentialMapper for Dagger from three mappers, for credential type,
 * status and action, each held behind its own provider. get resolves all three and passes them to
 * the static builder, which a caller with ready mappers can use directly.
 */
package com.syverix.credentialing.data.mapper.credentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequirementCheckCredentialMapper_Factory implements Factory<RequirementCheckCredentialMapper> {
  private Provider<CredentialTypeMapper> credentialTypeMapperProvider;

  private Provider<CredentialStatusMapper> credentialStatusMapperProvider;

  private Provider<CredentialActionMapper> credentialActionMapperProvider;

  public RequirementCheckCredentialMapper_Factory(
      Provider<CredentialTypeMapper> credentialTypeMapperProvider,
      Provider<CredentialStatusMapper> credentialStatusMapperProvider,
      Provider<CredentialActionMapper> credentialActionMapperProvider) {
    this.credentialTypeMapperProvider = credentialTypeMapperProvider;
    this.credentialStatusMapperProvider = credentialStatusMapperProvider;
    this.credentialActionMapperProvider = credentialActionMapperProvider;
  }

  @Override
  public RequirementCheckCredentialMapper get() {
    // Providers are resolved in the order type, status, action, matching the constructor's
    // parameters. Each call yields a new mapper, and whether the three collaborators are shared
    // between calls depends on how their providers are bound.
    return createRequirementCheckCredentialMapper(credentialTypeMapperProvider.get(), credentialStatusMapperProvider.get(), credentialActionMapperProvider.get());
  }

  public static RequirementCheckCredentialMapper createRequirementCheckCredentialMapper(
      CredentialTypeMapper credentialTypeMapper, CredentialStatusMapper credentialStatusMapper,
      CredentialActionMapper credentialActionMapper) {
    return new RequirementCheckCredentialMapper(credentialTypeMapper, credentialStatusMapper, credentialActionMapper);
  }
}
