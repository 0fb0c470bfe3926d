/*
 * Pairs a key module whose provide always returns true with an empty abstract binds module.
 */
package com.syverix.credentialing.skill.add;

public final class AddSkillViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {}
}
