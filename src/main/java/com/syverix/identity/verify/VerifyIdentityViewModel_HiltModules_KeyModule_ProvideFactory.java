/*
 * Wraps KeyModule.provide as a Factory<Boolean>. It has no dependencies, so the single instance
 * held in InstanceHolder can serve every caller.
 */
package com.syverix.identity.verify;

import dagger.internal.Factory;

public final class VerifyIdentityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide() into a Boolean.
    return provide();
  }

  public static boolean provide() {
    return VerifyIdentityViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final VerifyIdentityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyIdentityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
