/*
 * Supplies the key module's constant true as a factory; get boxes the static provide result.
 */
package com.syverix.credentialing.skill.details;

import dagger.internal.Factory;

public final class SkillDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SkillDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    private static final SkillDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
