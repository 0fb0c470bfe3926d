package com.syverix.networking;

import factory.Factory;
import factory.ProvisionChecker;

import com.google.gson.Gson;

import provider.Provider;

import retrofit2.Converter;

/**
 * Builds a converter factory for the Gson instance the graph provides.
 */
public final class NetworkingCoreModule_Companion_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private Provider<Gson> gsonProvider;

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(gsonProvider.get());
  }

  public static Converter.Factory provideConverterFactory(Gson gson) {
    // The module's result is null-checked so a null converter fails at provision time.
    return ProvisionChecker.checkNotNullFromProvides(NetworkingCoreModule.Companion.createConverterFactory(gson));
  }
}
