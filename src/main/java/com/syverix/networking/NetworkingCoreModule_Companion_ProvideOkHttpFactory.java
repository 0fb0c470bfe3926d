/*
 * Assembles the main OkHttpClient by passing an OAuthRefreshAuthenticator and four Interceptors
 * (logging, auth, URL and app config) to NetworkingCoreModule.Companion.provideOkHttpClient. Each
 * dependency sits behind its own Provider, all of them resolved on every get(), and the static
 * provideOkHttp rejects a null result. Unlike the image client factory, it takes no Context but
 * adds the authenticator and the app-config interceptor.
 */
package com.syverix.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.networking.auth.refresh.OAuthRefreshAuthenticator;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkingCoreModule_Companion_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private Provider<OAuthRefreshAuthenticator> oAuthRefreshAuthenticatorProvider;

  private Provider<Interceptor> loggingInterceptorProvider;

  private Provider<Interceptor> authInterceptorProvider;

  private Provider<Interceptor> urlInterceptorProvider;

  private Provider<Interceptor> appConfigInterceptorProvider;

  /**
   * The four Interceptor Providers share one type, so only their position identifies them:
   * logging, auth, URL, then app config.
   */
  public NetworkingCoreModule_Companion_ProvideOkHttpFactory(Provider<OAuthRefreshAuthenticator> oAuthRefreshAuthenticatorProvider, Provider<Interceptor> loggingInterceptorProvider, Provider<Interceptor> authInterceptorProvider, Provider<Interceptor> urlInterceptorProvider, Provider<Interceptor> appConfigInterceptorProvider) {
    this.oAuthRefreshAuthenticatorProvider = oAuthRefreshAuthenticatorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.urlInterceptorProvider = urlInterceptorProvider;
    this.appConfigInterceptorProvider = appConfigInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right, so the authenticator is obtained before any
    // interceptor.
    return provideOkHttp(oAuthRefreshAuthenticatorProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get(), urlInterceptorProvider.get(), appConfigInterceptorProvider.get());
  }

  public static OkHttpClient provideOkHttp(
      OAuthRefreshAuthenticator oAuthRefreshAuthenticator, Interceptor loggingInterceptor,
      Interceptor authInterceptor, Interceptor urlInterceptor, Interceptor appConfigInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkingCoreModule.Companion.provideOkHttpClient(oAuthRefreshAuthenticator, loggingInterceptor, authInterceptor, urlInterceptor, appConfigInterceptor));
  }
}
