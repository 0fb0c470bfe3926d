/*
 * Writes a toast source straight into an EditSkillExperienceFragmentDialog's field; the dialog
 * factory calls this once, right after construction.
 */
package com.syverix.credentialing.skill.experience.edit;

import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class EditSkillExperienceFragmentDialog_MembersInjector {

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  public static void injectToastBroadcastSource(EditSkillExperienceFragmentDialog instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }
}
