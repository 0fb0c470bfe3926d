/*
 * Wraps KeyModule's constant true in a Factory<Boolean>: get() boxes what the static
 * provideKeyEnabled returns, which comes straight from KeyModule, and InstanceHolder keeps one
 * shared factory.
 */
package com.syverix.credentialing.skill.experience.edit;

import dagger.internal.Factory;

public final class EditSkillExperienceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return EditSkillExperienceViewModel_HiltModules.KeyModule.provideKeyEnabled();
  }

  public static final class InstanceHolder {
    private static final EditSkillExperienceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditSkillExperienceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
