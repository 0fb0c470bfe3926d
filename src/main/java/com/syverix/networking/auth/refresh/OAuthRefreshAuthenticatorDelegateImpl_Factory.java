/*
 * Builds OAuthRefreshAuthenticatorDelegateImpl instances for Dagger. The constructor and create
 * only store three providers. Each get call pulls one AuthenticationDataSource, one
 * UserCredentialStore and one UnAuthenticationRelay from those providers and hands them to
 * newInstance, which calls the delegate's constructor. Whether repeated get calls see shared or
 * fresh dependencies depends only on the providers passed in.
 */
package com.syverix.networking.auth.refresh;

import dagger.internal.Factory;

import com.syverix.networking.AuthenticationDataSource;
import com.syverix.networking.UnAuthenticationRelay;
import com.syverix.networking.auth.store.UserCredentialStore;

import javax.inject.Provider;

public final class OAuthRefreshAuthenticatorDelegateImpl_Factory implements Factory {
  /**
   * Supplies the AuthenticationDataSource that becomes the first argument of the delegate's
   * constructor.
   */
  private Provider<AuthenticationDataSource> shiftKeyApiProvider;

  private Provider<UserCredentialStore> userCredentialStoreProvider;

  private Provider<UnAuthenticationRelay> unAuthenticationRelayProvider;

  public OAuthRefreshAuthenticatorDelegateImpl_Factory(
      Provider<AuthenticationDataSource> shiftKeyApiProvider,
      Provider<UserCredentialStore> userCredentialStoreProvider,
      Provider<UnAuthenticationRelay> unAuthenticationRelayProvider) {
    this.shiftKeyApiProvider = shiftKeyApiProvider;
    this.userCredentialStoreProvider = userCredentialStoreProvider;
    this.unAuthenticationRelayProvider = unAuthenticationRelayProvider;
  }

  public static OAuthRefreshAuthenticatorDelegateImpl_Factory create(
      Provider<AuthenticationDataSource> shiftKeyApiProvider,
      Provider<UserCredentialStore> userCredentialStoreProvider,
      Provider<UnAuthenticationRelay> unAuthenticationRelayProvider) {
    return new OAuthRefreshAuthenticatorDelegateImpl_Factory(shiftKeyApiProvider, userCredentialStoreProvider, unAuthenticationRelayProvider);
  }

  @Override
  public OAuthRefreshAuthenticatorDelegateImpl get() {
    // Resolves the three providers in declaration order on every call, so each get builds a new
    // delegate; this factory caches no instance.
    return newInstance(shiftKeyApiProvider.get(), userCredentialStoreProvider.get(), unAuthenticationRelayProvider.get());
  }

  public static OAuthRefreshAuthenticatorDelegateImpl newInstance(
      AuthenticationDataSource shiftKeyApi, UserCredentialStore userCredentialStore,
      UnAuthenticationRelay unAuthenticationRelay) {
    return new OAuthRefreshAuthenticatorDelegateImpl(shiftKeyApi, userCredentialStore, unAuthenticationRelay);
  }
}
