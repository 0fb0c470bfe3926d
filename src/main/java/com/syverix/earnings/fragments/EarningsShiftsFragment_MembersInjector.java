/*
 * Writes navigation dependencies into an EarningsShiftsFragment. injectShiftDetailNavigation sets
 * the shift detail navigation controller, and injectGlobalNavigation sets the global navigation.
 * Both assign fields directly, so those fields must stay visible to this package, and they hold
 * nothing until injection runs.
 */
package com.syverix.earnings.fragments;

import com.syverix.navigation.app.GlobalNavigation;
import com.syverix.navigation.experience.ShiftDetailNavigationController;

import javax.inject.Provider;

public final class EarningsShiftsFragment_MembersInjector {
  private Provider<ShiftDetailNavigationController> shiftDetailNavigationProvider;

  private Provider<GlobalNavigation> globalNavigationProvider;

  public static void injectShiftDetailNavigation(EarningsShiftsFragment instance,
      ShiftDetailNavigationController shiftDetailNavigation) {
    instance.shiftDetailNavigation = shiftDetailNavigation;
  }

  public static void injectGlobalNavigation(EarningsShiftsFragment instance,
      GlobalNavigation globalNavigation) {
    instance.globalNavigation = globalNavigation;
  }
}
