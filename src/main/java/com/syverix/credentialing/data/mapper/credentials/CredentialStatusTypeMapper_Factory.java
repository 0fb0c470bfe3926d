/*
 * Creates CredentialStatusTypeMapper, which takes no dependencies, and returns a new instance from
 * every get call.
 */
package com.syverix.credentialing.data.mapper.credentials;

import dagger.internal.Factory;

public final class CredentialStatusTypeMapper_Factory implements Factory<CredentialStatusTypeMapper> {
  @Override
  public CredentialStatusTypeMapper get() {
    return createCredentialStatusTypeMapper();
  }

  public static CredentialStatusTypeMapper createCredentialStatusTypeMapper() {
    return new CredentialStatusTypeMapper();
  }

  public static final class InstanceHolder {
    /**
     * Shared factory instance, built when InstanceHolder is first initialized.
     */
    private static final CredentialStatusTypeMapper_Factory INSTANCE = new CredentialStatusTypeMapper_Factory();
  }
}
