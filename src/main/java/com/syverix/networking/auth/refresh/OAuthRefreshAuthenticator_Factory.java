/*
 * Builds OAuthRefreshAuthenticator from a Gson instance and a delegate that is resolved lazily.
 * get resolves Gson at once but defers the delegate.
 */
package com.syverix.networking.auth.refresh;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class OAuthRefreshAuthenticator_Factory implements Factory {
  private Provider<Gson> gsonProvider;

  private Provider<OAuthRefreshAuthenticatorDelegate> delegateProvider;

  public OAuthRefreshAuthenticator_Factory(Provider<Gson> gsonProvider, Provider<OAuthRefreshAuthenticatorDelegate> delegateProvider) {
    this.gsonProvider = gsonProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public OAuthRefreshAuthenticator get() {
    // DoubleCheck.lazy wraps the delegate provider so the provider is not called until the
    // authenticator first asks for the delegate, and later calls reuse that one result.
    return newInstance(gsonProvider.get(), DoubleCheck.lazy(delegateProvider));
  }

  public static OAuthRefreshAuthenticator newInstance(Gson gson,
      dagger.Lazy<OAuthRefreshAuthenticatorDelegate> delegate) {
    return new OAuthRefreshAuthenticator(gson, delegate);
  }
}
