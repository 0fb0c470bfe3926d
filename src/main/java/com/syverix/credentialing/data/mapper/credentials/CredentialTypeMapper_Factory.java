/*
 * Creates CredentialTypeMapper, which has no dependencies, so get returns a fresh instance each
 * time.
 */
package com.syverix.credentialing.data.mapper.credentials;

import dagger.internal.Factory;

public final class CredentialTypeMapper_Factory implements Factory<CredentialTypeMapper> {
  @Override
  public CredentialTypeMapper get() {
    return createCredentialTypeMapper();
  }

  public static CredentialTypeMapper createCredentialTypeMapper() {
    return new CredentialTypeMapper();
  }

  public static final class InstanceHolder {
    /**
     * Holds one factory instance, created when InstanceHolder is first initialized.
     */
    private static final CredentialTypeMapper_Factory INSTANCE = new CredentialTypeMapper_Factory();
  }
}
