/*
 * Builds a ready-to-use AddSkillExperienceFragmentDialog: get() creates the dialog with its
 * no-argument constructor, then hands it a ToastBroadcastSource and an AnalyticsManager through
 * the members injector, taking a fresh value from each provider on every call.
 */
package com.syverix.credentialing.skill.experience.add;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class AddSkillExperienceFragmentDialog_Factory implements Factory<AddSkillExperienceFragmentDialog> {

  /**
   * Fields are assigned by the constructor, so get() can rely on them.
   */
  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  /**
   * Supplies the analytics dependency that get() writes into the dialog right after the toast
   * source.
   */
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public AddSkillExperienceFragmentDialog_Factory(
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static AddSkillExperienceFragmentDialog newAddSkillExperienceFragmentDialog() {
    return new AddSkillExperienceFragmentDialog();
  }

  @Override
  public AddSkillExperienceFragmentDialog get() {
    // Construction has to come first because the injector methods write straight into fields of an
    // existing instance.
    AddSkillExperienceFragmentDialog instance = newAddSkillExperienceFragmentDialog();
    AddSkillExperienceFragmentDialog_MembersInjector.injectToastBroadcastSource(instance, toastBroadcastSourceProvider.get());
    AddSkillExperienceFragmentDialog_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }
}
