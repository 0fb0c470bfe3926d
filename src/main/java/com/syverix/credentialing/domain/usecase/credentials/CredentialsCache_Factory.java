/*
 * Supplies CredentialsCache instances. Both get() and the static creator call the no-argument
 * constructor, so each call yields a fresh cache.
 */
package com.syverix.credentialing.domain.usecase.credentials;

import dagger.internal.Factory;

public final class CredentialsCache_Factory implements Factory<CredentialsCache> {
  @Override
  public CredentialsCache get() {
    return newCredentialsCache();
  }

  public static CredentialsCache newCredentialsCache() {
    return new CredentialsCache();
  }

  public static final class InstanceHolder {
    private static final CredentialsCache_Factory INSTANCE = new CredentialsCache_Factory();
  }
}
