/*
 * Exposes the SkillListViewModel key module's constant true in two ways: as a Factory whose get
 * boxes it to Boolean, and as a static provideKeyValue call. The nested holder class creates a
 * single factory instance, and only when that class is first touched.
 */
package com.syverix.credentialing.skill.list;

import dagger.internal.Factory;

public final class SkillListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provideKeyValue();
  }

  public static boolean provideKeyValue() {
    return SkillListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final SkillListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
