/*
 * Creates the Retrofit instance by handing a NetworkConfiguration, an OkHttpClient and a
 * Converter.Factory to NetworkingCoreModule.Companion.provideRetrofit. The client and converter
 * inputs are the types that the OkHttp and converter factories beside it produce. The static
 * method rejects a null result.
 */
package com.syverix.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkingCoreModule_Companion_ProvideRetrofitFactory implements Factory<Retrofit> {
  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Converter.Factory> converterFactoryProvider;

  public NetworkingCoreModule_Companion_ProvideRetrofitFactory(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three Providers and calls provideRetrofit again. Whether the Retrofit
    // is shared depends on how this factory is scoped.
    return provideRetrofit(networkConfigurationProvider.get(), okHttpClientProvider.get(), converterFactoryProvider.get());
  }

  public static Retrofit provideRetrofit(NetworkConfiguration networkConfiguration,
      OkHttpClient okHttpClient, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkingCoreModule.Companion.provideRetrofit(networkConfiguration, okHttpClient, converterFactory));
  }
}
