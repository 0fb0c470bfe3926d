/*
 * Builds AddSkillFragment instances: get creates a bare fragment through newInstance, then sets
 * its toast broadcast source and analytics manager through AddSkillFragment_MembersInjector,
 * reading each provider once per call.
 */
package com.syverix.credentialing.skill.add;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class AddSkillFragment_Factory implements Factory {
  private final Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AddSkillFragment_Factory(Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AddSkillFragment get() {
    // The fragment must exist before its fields can be assigned, so construction always comes
    // before the two setter calls.
    AddSkillFragment instance = newInstance();
    AddSkillFragment_MembersInjector.injectToastBroadcastSource(instance, toastBroadcastSourceProvider.get());
    AddSkillFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  public static AddSkillFragment newInstance() {
    return new AddSkillFragment();
  }
}
