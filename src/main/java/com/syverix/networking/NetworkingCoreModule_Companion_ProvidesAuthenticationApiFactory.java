/*
 * Obtains the AuthenticationApi from a Retrofit instance through
 * NetworkingCoreModule.Companion.provideAuthenticationApi. create() wraps a Retrofit Provider,
 * get() resolves it on each call, and the static providesAuthenticationApi throws instead of
 * returning null.
 */
package com.syverix.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.networking.auth.AuthenticationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkingCoreModule_Companion_ProvidesAuthenticationApiFactory implements Factory<AuthenticationApi> {
  private Provider<Retrofit> retrofitProvider;

  public NetworkingCoreModule_Companion_ProvidesAuthenticationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkingCoreModule_Companion_ProvidesAuthenticationApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkingCoreModule_Companion_ProvidesAuthenticationApiFactory(retrofitProvider);
  }

  @Override
  public AuthenticationApi get() {
    return providesAuthenticationApi(retrofitProvider.get());
  }

  public static AuthenticationApi providesAuthenticationApi(Retrofit retrofit) {
    // Its Retrofit input is the type that the Retrofit factory in this package returns.
    return Preconditions.checkNotNullFromProvides(NetworkingCoreModule.Companion.provideAuthenticationApi(retrofit));
  }
}
