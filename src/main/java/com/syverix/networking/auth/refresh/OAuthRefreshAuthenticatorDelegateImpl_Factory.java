package com.syverix.networking.auth.refresh;

import cj.g_2;

import com.syverix.networking.AuthenticationDataSource;
import com.syverix.networking.UnAuthenticationRelay;
import com.syverix.networking.auth.store.UserCredentialStore;

import ej.a_2;

/**
 * Builds a new delegate on every get(), pulling each dependency from its provider at that moment,
 * so nothing is cached here.
 */
public final class OAuthRefreshAuthenticatorDelegateImpl_Factory implements g_2 {
  private a_2<AuthenticationDataSource> shiftKeyApiProvider;

  private a_2<UserCredentialStore> userCredentialStoreProvider;

  private a_2<UnAuthenticationRelay> unAuthenticationRelayProvider;

  @Override
  public OAuthRefreshAuthenticatorDelegateImpl get() {
    return newInstance(shiftKeyApiProvider.get(), userCredentialStoreProvider.get(), unAuthenticationRelayProvider.get());
  }

  public static OAuthRefreshAuthenticatorDelegateImpl newInstance(
      AuthenticationDataSource shiftKeyApi, UserCredentialStore userCredentialStore,
      UnAuthenticationRelay unAuthenticationRelay) {
    // Argument order must match the delegate constructor: API source, credential store, then
    // relay.
    return new OAuthRefreshAuthenticatorDelegateImpl(shiftKeyApi, userCredentialStore, unAuthenticationRelay);
  }
}
