/*
 * Pairs a key module whose provide always returns true with an empty abstract binds module.
 */
package com.syverix.credentialing.skill.details;

public final class SkillDetailsViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {}
}
