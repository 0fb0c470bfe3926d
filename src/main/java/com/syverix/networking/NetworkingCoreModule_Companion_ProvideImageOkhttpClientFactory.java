/*
 * Builds the OkHttpClient used for images by passing a Context and three Interceptors (auth, URL
 * and logging) to NetworkingCoreModule.Companion.provideImageOkHttpClient. get() resolves all four
 * Providers on each call, and the static method rejects a null client.
 */
package com.syverix.networking;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkingCoreModule_Companion_ProvideImageOkhttpClientFactory implements Factory<OkHttpClient> {
  private Provider<Context> contextProvider;

  private Provider<Interceptor> authInterceptorProvider;

  private Provider<Interceptor> urlInterceptorProvider;

  private Provider<Interceptor> loggingInterceptorProvider;

  /**
   * The three interceptor Providers share the type Provider<Interceptor>, so only their position
   * tells them apart. A swapped argument still compiles and silently changes which interceptor
   * goes where.
   */
  public NetworkingCoreModule_Companion_ProvideImageOkhttpClientFactory(Provider<Context> contextProvider,
      Provider<Interceptor> authInterceptorProvider, Provider<Interceptor> urlInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.urlInterceptorProvider = urlInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  public static NetworkingCoreModule_Companion_ProvideImageOkhttpClientFactory create(
      Provider<Context> contextProvider, Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> urlInterceptorProvider, Provider<Interceptor> loggingInterceptorProvider) {
    return new NetworkingCoreModule_Companion_ProvideImageOkhttpClientFactory(contextProvider, authInterceptorProvider, urlInterceptorProvider, loggingInterceptorProvider);
  }

  @Override
  public OkHttpClient get() {
    // The order here (auth, URL, logging) must mirror provideImageOkhttpClient's parameters. It
    // differs from the order the main OkHttp factory in this package uses (logging, auth, URL), so
    // do not copy argument lists between the two.
    return provideImageOkhttpClient(contextProvider.get(), authInterceptorProvider.get(), urlInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static OkHttpClient provideImageOkhttpClient(Context context, Interceptor authInterceptor,
      Interceptor urlInterceptor, Interceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkingCoreModule.Companion.provideImageOkHttpClient(context, authInterceptor, urlInterceptor, loggingInterceptor));
  }
}
