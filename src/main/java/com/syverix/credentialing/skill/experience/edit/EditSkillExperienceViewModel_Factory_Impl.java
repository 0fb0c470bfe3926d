/*
 * Implements the Factory interface nested in EditSkillExperienceViewModel by passing the dialog
 * arguments unchanged to EditSkillExperienceViewModel_Factory.createViewModel, which adds the
 * injected dependencies.
 */
package com.syverix.credentialing.skill.experience.edit;

public final class EditSkillExperienceViewModel_Factory_Impl implements EditSkillExperienceViewModel.Factory {
  private EditSkillExperienceViewModel_Factory delegateFactory;

  public EditSkillExperienceViewModel_Factory_Impl(EditSkillExperienceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditSkillExperienceViewModel create(
      EditSkillExperienceFragmentDialogArgs stateArgs) {
    return delegateFactory.createViewModel(stateArgs);
  }
}
