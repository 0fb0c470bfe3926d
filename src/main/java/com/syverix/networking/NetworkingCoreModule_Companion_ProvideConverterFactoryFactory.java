/*
 * Turns a Gson instance into a Retrofit Converter.Factory through
 * NetworkingCoreModule.Companion.createConverterFactory and exposes the result as a Dagger
 * Factory. create() builds the factory from a Gson Provider, and get() resolves Gson on each call
 * before delegating.
 */
package com.syverix.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import retrofit2.Converter;

public final class NetworkingCoreModule_Companion_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private Provider<Gson> gsonProvider;

  public NetworkingCoreModule_Companion_ProvideConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static NetworkingCoreModule_Companion_ProvideConverterFactoryFactory create(
      Provider<Gson> gsonProvider) {
    return new NetworkingCoreModule_Companion_ProvideConverterFactoryFactory(gsonProvider);
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(gsonProvider.get());
  }

  public static Converter.Factory provideConverterFactory(Gson gson) {
    // A null result throws here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(NetworkingCoreModule.Companion.createConverterFactory(gson));
  }
}
