package com.syverix.networking;

import factory.Factory;
import factory.ProvisionChecker;

import com.syverix.networking.auth.AuthenticationApi;

import provider.Provider;

import retrofit2.Retrofit;

/**
 * Creates the authentication API from the Retrofit instance the graph supplies.
 */
public final class NetworkingCoreModule_Companion_ProvidesAuthenticationApiFactory implements Factory<AuthenticationApi> {
  private Provider<Retrofit> retrofitProvider;

  @Override
  public AuthenticationApi get() {
    return providesAuthenticationApi(retrofitProvider.get());
  }

  public static AuthenticationApi providesAuthenticationApi(Retrofit retrofit) {
    // A null API from the module fails here at provision time.
    return ProvisionChecker.checkNotNullFromProvides(NetworkingCoreModule.Companion.provideAuthenticationApi(retrofit));
  }
}
