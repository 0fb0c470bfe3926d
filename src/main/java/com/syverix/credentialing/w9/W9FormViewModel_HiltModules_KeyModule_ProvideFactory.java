/*
 * Exposes the W9FormViewModel key module's constant true both through a Factory get, which boxes
 * it to Boolean, and through the static provideKeyValue. The holder class creates one factory
 * instance, and only when that class is first touched.
 */
package com.syverix.credentialing.w9;

import dagger.internal.Factory;

public final class W9FormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provideKeyValue();
  }

  public static boolean provideKeyValue() {
    return W9FormViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final W9FormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new W9FormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
