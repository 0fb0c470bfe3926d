/*
 * Builds an EditSkillExperienceFragmentDialog with its no-argument constructor, then sets its
 * single injected dependency, a ToastBroadcastSource, through the members injector; every get()
 * yields a new dialog with a value fresh from the provider.
 */
package com.syverix.credentialing.skill.experience.edit;

import dagger.internal.Factory;

import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class EditSkillExperienceFragmentDialog_Factory implements Factory<EditSkillExperienceFragmentDialog> {

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  public EditSkillExperienceFragmentDialog_Factory(
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider) {
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
  }

  public static EditSkillExperienceFragmentDialog newEditSkillExperienceFragmentDialog() {
    return new EditSkillExperienceFragmentDialog();
  }

  @Override
  public EditSkillExperienceFragmentDialog get() {
    // The instance must exist before the injector can write into its field.
    EditSkillExperienceFragmentDialog instance = newEditSkillExperienceFragmentDialog();
    EditSkillExperienceFragmentDialog_MembersInjector.injectToastBroadcastSource(instance, toastBroadcastSourceProvider.get());
    return instance;
  }
}
