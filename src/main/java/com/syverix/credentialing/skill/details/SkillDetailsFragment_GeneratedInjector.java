/*
 * Declares the hook a component uses to fill a SkillDetailsFragment's injected fields.
 */
package com.syverix.credentialing.skill.details;

public interface SkillDetailsFragment_GeneratedInjector {
  void inject(SkillDetailsFragment skillDetailsFragment);
}
