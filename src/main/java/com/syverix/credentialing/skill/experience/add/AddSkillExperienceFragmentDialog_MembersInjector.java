/*
 * Holds static setters that write a toast source and an analytics manager straight into an
 * AddSkillExperienceFragmentDialog's fields; the dialog factory calls both after constructing the
 * instance.
 */
package com.syverix.credentialing.skill.experience.add;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class AddSkillExperienceFragmentDialog_MembersInjector {

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public static void injectToastBroadcastSource(AddSkillExperienceFragmentDialog instance,
      ToastBroadcastSource toastBroadcastSource) {
    // Plain field assignment, so the target field must be reachable from this package.
    instance.toastBroadcastSource = toastBroadcastSource;
  }

  public static void injectAnalyticsManager(AddSkillExperienceFragmentDialog instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
