/*
 * Builds CredentialSectionMapper for Dagger from two collaborators, a section type mapper and a
 * section item mapper, each drawn from its own provider. get resolves both and hands them to the
 * static create method, which can also be called directly with instances already in hand.
 */
package com.syverix.credentialing.data.mapper.credentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialSectionMapper_Factory implements Factory<CredentialSectionMapper> {
  private Provider<CredentialsSectionTypeMapper> credentialsSectionTypeMapperProvider;

  private Provider<CredentialsSectionItemMapper> credentialsSectionItemMapperProvider;

  public CredentialSectionMapper_Factory(Provider<CredentialsSectionTypeMapper> credentialsSectionTypeMapperProvider, Provider<CredentialsSectionItemMapper> credentialsSectionItemMapperProvider) {
    this.credentialsSectionTypeMapperProvider = credentialsSectionTypeMapperProvider;
    this.credentialsSectionItemMapperProvider = credentialsSectionItemMapperProvider;
  }

  @Override
  public CredentialSectionMapper get() {
    // Arguments are resolved left to right, so the type mapper provider is asked before the item
    // mapper provider, the same order the mapper's constructor receives them.
    return createCredentialSectionMapper(credentialsSectionTypeMapperProvider.get(), credentialsSectionItemMapperProvider.get());
  }

  public static CredentialSectionMapper createCredentialSectionMapper(
      CredentialsSectionTypeMapper credentialsSectionTypeMapper,
      CredentialsSectionItemMapper credentialsSectionItemMapper) {
    return new CredentialSectionMapper(credentialsSectionTypeMapper, credentialsSectionItemMapper);
  }
}
