/*
 * Supplies the key module's constant true as a factory; get boxes the static provide result.
 */
package com.syverix.credentialing.skill.add;

import dagger.internal.Factory;

public final class AddSkillViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AddSkillViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    private static final AddSkillViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddSkillViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
