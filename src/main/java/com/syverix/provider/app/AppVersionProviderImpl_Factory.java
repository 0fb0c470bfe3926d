/*
 * Creates AppVersionProviderImpl with its no-argument constructor, either through an instance's
 * get or through the static newInstance.
 */
package com.syverix.provider.app;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppVersionProviderImpl_Factory implements Factory<AppVersionProviderImpl> {
  @Override
  public AppVersionProviderImpl get() {
    // Each call returns a new instance; there is no caching at this level.
    return newInstance();
  }

  public static AppVersionProviderImpl newInstance() {
    return new AppVersionProviderImpl();
  }

  // Holder idiom: INSTANCE is created when InstanceHolder is first initialized.
  public static final class InstanceHolder {
    private static final AppVersionProviderImpl_Factory INSTANCE = new AppVersionProviderImpl_Factory();
  }
}
