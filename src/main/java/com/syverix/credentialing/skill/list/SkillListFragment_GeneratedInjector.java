/*
 * Declares the single method through which a component injects a SkillListFragment's members.
 */
package com.syverix.credentialing.skill.list;

public interface SkillListFragment_GeneratedInjector {
  void injectSkillListFragment(SkillListFragment skillListFragment);
}
