/*
 * Creates CredentialActionTypeMapper, which takes no dependencies, so get constructs a new one on
 * every call.
 */
package com.syverix.credentialing.data.mapper.credentials;

import dagger.internal.Factory;

public final class CredentialActionTypeMapper_Factory implements Factory<CredentialActionTypeMapper> {
  @Override
  public CredentialActionTypeMapper get() {
    return createCredentialActionTypeMapper();
  }

  public static CredentialActionTypeMapper createCredentialActionTypeMapper() {
    return new CredentialActionTypeMapper();
  }

  public static final class InstanceHolder {
    /**
     * Single shared factory, created when InstanceHolder is first initialized.
     */
    private static final CredentialActionTypeMapper_Factory INSTANCE = new CredentialActionTypeMapper_Factory();
  }
}
