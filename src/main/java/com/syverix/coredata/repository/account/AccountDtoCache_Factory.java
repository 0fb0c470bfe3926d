/*
 * Supplies AccountDtoCache instances for dependency injection: get delegates to newInstance, which
 * calls the no-argument constructor, so each call yields a new object.
 */
package com.syverix.coredata.repository.account;

import dagger.internal.Factory;

public final class AccountDtoCache_Factory implements Factory<AccountDtoCache> {
  @Override
  public AccountDtoCache get() {
    return newInstance();
  }

  public static AccountDtoCache newInstance() {
    return new AccountDtoCache();
  }

  public static final class InstanceHolder {
    private static final AccountDtoCache_Factory INSTANCE = new AccountDtoCache_Factory();
  }
}
