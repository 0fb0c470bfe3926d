/*
 * Supplies AppBottomTabNavElementsResolver from a module method that takes no inputs, so the
 * factory holds no state.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.navigation.app.AppBottomTabNavElementsResolver;

public final class ProviderCoreModule_Companion_ProvideAppBottomTabNavElementsResolverFactory implements Factory<AppBottomTabNavElementsResolver> {
  @Override
  public AppBottomTabNavElementsResolver get() {
    return provideAppBottomTabNavElementsResolver();
  }

  /**
   * A null from the module method is turned into a NullPointerException.
   */
  public static AppBottomTabNavElementsResolver provideAppBottomTabNavElementsResolver() {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideAppBottomTabNavElementsResolver());
  }

  /**
   * Holds one shared factory instance. A factory with no fields needs no more than one.
   */
  public static final class InstanceHolder {
    private static final ProviderCoreModule_Companion_ProvideAppBottomTabNavElementsResolverFactory INSTANCE = new ProviderCoreModule_Companion_ProvideAppBottomTabNavElementsResolverFactory();
  }
}
