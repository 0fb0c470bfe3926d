/*
 * Creates AddEmrFragment instances in two steps. newInstance calls the no-argument constructor,
 * then get() fills the toast broadcast source and analytics manager fields through
 * AddEmrFragment_MembersInjector, taking each value from its provider at the time of the call.
 */
package com.syverix.credentialing.skill.emr;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.toast.ToastBroadcastSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEmrFragment_Factory implements Factory<AddEmrFragment> {
  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public AddEmrFragment_Factory(Provider<ToastBroadcastSource> toastBroadcastSourceProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AddEmrFragment get() {
    AddEmrFragment instance = newInstance();
    // Field injection has to follow construction because the fragment takes no constructor
    // arguments, so a fragment from newInstance alone has both fields unset.
    AddEmrFragment_MembersInjector.injectToastBroadcastSource(instance, toastBroadcastSourceProvider.get());
    AddEmrFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  public static AddEmrFragment newInstance() {
    return new AddEmrFragment();
  }
}
