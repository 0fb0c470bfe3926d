/*
 * Declares the hook through which a component fills an existing add dialog's injected fields.
 */
package com.syverix.credentialing.skill.experience.add;

public interface AddSkillExperienceFragmentDialog_GeneratedInjector {
  void injectAddSkillExperienceFragmentDialog(AddSkillExperienceFragmentDialog receiver);
}
