package com.syverix.provider.ui.navigation;

import android.app.Activity;

import cj.g_2;

import ej.a_2;

/**
 * Builds a new OssLicensesNavigationControllerImpl from the current activity on each get().
 */
public final class OssLicensesNavigationControllerImpl_Factory implements g_2 {
  private a_2<Activity> activityProvider;

  @Override
  public OssLicensesNavigationControllerImpl get() {
    return newInstance(activityProvider.get());
  }

  public static OssLicensesNavigationControllerImpl newInstance(Activity activity) {
    return new OssLicensesNavigationControllerImpl(activity);
  }
}
