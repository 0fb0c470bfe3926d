/*
 * Creates CredentialsSectionTypeMapper, which has no dependencies, and constructs a new one on
 * every get call.
 */
package com.syverix.credentialing.data.mapper.credentials;

import dagger.internal.Factory;

public final class CredentialsSectionTypeMapper_Factory implements Factory<CredentialsSectionTypeMapper> {
  @Override
  public CredentialsSectionTypeMapper get() {
    return createCredentialsSectionTypeMapper();
  }

  public static CredentialsSectionTypeMapper createCredentialsSectionTypeMapper() {
    return new CredentialsSectionTypeMapper();
  }

  public static final class InstanceHolder {
    /**
     * Single factory instance, built when InstanceHolder is first initialized.
     */
    private static final CredentialsSectionTypeMapper_Factory INSTANCE = new CredentialsSectionTypeMapper_Factory();
  }
}
