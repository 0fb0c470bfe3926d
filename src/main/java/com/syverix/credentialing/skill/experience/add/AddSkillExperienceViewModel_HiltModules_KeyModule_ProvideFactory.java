/*
 * Exposes KeyModule's constant true as a Factory<Boolean>: get() boxes the result of the static
 * provideKeyEnabled, which only delegates to KeyModule, and InstanceHolder keeps one shared
 * factory.
 */
package com.syverix.credentialing.skill.experience.add;

import dagger.internal.Factory;

public final class AddSkillExperienceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return AddSkillExperienceViewModel_HiltModules.KeyModule.provideKeyEnabled();
  }

  public static final class InstanceHolder {
    private static final AddSkillExperienceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddSkillExperienceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
