/*
 * Implements the Factory interface nested in AddSkillExperienceViewModel by passing the dialog
 * arguments unchanged to createViewModel, which adds the injected dependencies.
 */
package com.syverix.credentialing.skill.experience.add;

public final class AddSkillExperienceViewModel_Factory_Impl implements AddSkillExperienceViewModel.Factory {
  private AddSkillExperienceViewModel_Factory delegateFactory;

  public AddSkillExperienceViewModel_Factory_Impl(AddSkillExperienceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddSkillExperienceViewModel create(
      AddSkillExperienceFragmentDialogArgs stateArgs) {
    return delegateFactory.createViewModel(stateArgs);
  }
}
