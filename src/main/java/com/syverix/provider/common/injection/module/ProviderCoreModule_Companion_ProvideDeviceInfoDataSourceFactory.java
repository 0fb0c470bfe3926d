/*
 * Supplies DeviceInfoDataSource from an Android Context through the ProviderCoreModule companion.
 */
package com.syverix.provider.common.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredomain.device.DeviceInfoDataSource;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideDeviceInfoDataSourceFactory implements Factory<DeviceInfoDataSource> {
  private Provider<Context> contextProvider;

  public ProviderCoreModule_Companion_ProvideDeviceInfoDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context on each call and delegates. This factory caches nothing, so any reuse
   * depends on the module method.
   */
  @Override
  public DeviceInfoDataSource get() {
    return provideDeviceInfoDataSource(contextProvider.get());
  }

  public static DeviceInfoDataSource provideDeviceInfoDataSource(Context context) {
    // Null results show up as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideDeviceInfoDataSource(context));
  }
}
