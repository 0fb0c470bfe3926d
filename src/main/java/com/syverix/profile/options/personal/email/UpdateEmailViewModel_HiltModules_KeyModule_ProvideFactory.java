/*
 * Wraps the email key module for Factory use. get() boxes the static provide(), which forwards to
 * KeyModule.provide() and so always returns true.
 */
package com.syverix.profile.options.personal.email;

import dagger.internal.Factory;

public final class UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return UpdateEmailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
