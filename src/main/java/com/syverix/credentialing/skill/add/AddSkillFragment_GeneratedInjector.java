/*
 * Declares the hook a component uses to fill an AddSkillFragment's injected fields.
 */
package com.syverix.credentialing.skill.add;

public interface AddSkillFragment_GeneratedInjector {
  void inject(AddSkillFragment addSkillFragment);
}
