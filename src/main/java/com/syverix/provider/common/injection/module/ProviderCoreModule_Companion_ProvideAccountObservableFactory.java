/*
 * Supplies the AccountObservable binding by passing an AccountCache from its provider to the
 * ProviderCoreModule companion, which builds the observable from that cache.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredata.repository.account.AccountCache;
import com.syverix.coredomain.repository.AccountObservable;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideAccountObservableFactory implements Factory<AccountObservable> {
  private Provider<AccountCache> accountCacheProvider;

  public ProviderCoreModule_Companion_ProvideAccountObservableFactory(Provider<AccountCache> accountCacheProvider) {
    this.accountCacheProvider = accountCacheProvider;
  }

  /**
   * Fetches the cache from its provider on every call. This factory stores no result, so any reuse
   * of one observable has to come from the module method itself.
   */
  @Override
  public AccountObservable get() {
    return provideAccountObservable(accountCacheProvider.get());
  }

  /**
   * Throws a NullPointerException instead of returning null if the module method yields null.
   */
  public static AccountObservable provideAccountObservable(AccountCache accountCache) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideAccountObservable(accountCache));
  }
}
