/*
 * Exposes the key module's true value as a Factory, boxing what the static provideKey returns from
 * KeyModule.
 */
package com.syverix.profile.options.notifications;

import dagger.internal.Factory;

public final class EnableTextMessagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return EnableTextMessagesViewModel_HiltModules.KeyModule.provideKey();
  }

  /**
   * One shared factory instance, created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final EnableTextMessagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnableTextMessagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
