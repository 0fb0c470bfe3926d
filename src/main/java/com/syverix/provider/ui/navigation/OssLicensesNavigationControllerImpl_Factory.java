/*
 * Supplies OssLicensesNavigationControllerImpl to Dagger. On every call, get reads the Activity
 * from its single Provider and passes it to newInstance, which calls the constructor, so no
 * controller is reused.
 */
package com.syverix.provider.ui.navigation;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OssLicensesNavigationControllerImpl_Factory implements Factory {
  private Provider<Activity> activityProvider;

  public OssLicensesNavigationControllerImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OssLicensesNavigationControllerImpl get() {
    return newInstance(activityProvider.get());
  }

  public static OssLicensesNavigationControllerImpl newInstance(Activity activity) {
    return new OssLicensesNavigationControllerImpl(activity);
  }
}
