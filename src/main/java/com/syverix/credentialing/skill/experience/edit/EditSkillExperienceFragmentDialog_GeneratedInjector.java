/*
 * Declares the hook a component uses to fill an existing edit dialog's injected fields.
 */
package com.syverix.credentialing.skill.experience.edit;

public interface EditSkillExperienceFragmentDialog_GeneratedInjector {
  void injectEditSkillExperienceFragmentDialog(EditSkillExperienceFragmentDialog receiver);
}
