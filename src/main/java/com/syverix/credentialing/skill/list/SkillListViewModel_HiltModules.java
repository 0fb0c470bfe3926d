/*
 * Groups an empty binds module and a key module whose provide always returns true for
 * SkillListViewModel.
 */
package com.syverix.credentialing.skill.list;

public final class SkillListViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
