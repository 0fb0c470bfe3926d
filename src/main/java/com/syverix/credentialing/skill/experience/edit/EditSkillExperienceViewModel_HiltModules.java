/*
 * Pairs an empty binds module with a key module that always reports true.
 */
package com.syverix.credentialing.skill.experience.edit;

public final class EditSkillExperienceViewModel_HiltModules {

  public static abstract class BindsModule {

  }

  public static final class KeyModule {

    public static boolean provideKeyEnabled() {
      return true;
    }
  }
}
