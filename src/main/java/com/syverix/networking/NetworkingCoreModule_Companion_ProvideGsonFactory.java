/*
 * Provides Gson from NetworkingCoreModule.Companion.provideGson, which takes no inputs, so the one
 * factory held in InstanceHolder is enough.
 */
package com.syverix.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class NetworkingCoreModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static Gson provideGson() {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkingCoreModule.Companion.provideGson());
  }

  public static final class InstanceHolder {
    private static final NetworkingCoreModule_Companion_ProvideGsonFactory INSTANCE = new NetworkingCoreModule_Companion_ProvideGsonFactory();
  }
}
