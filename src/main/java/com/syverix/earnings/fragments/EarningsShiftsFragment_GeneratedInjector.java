/*
 * Declares the method the Hilt component implements to inject an EarningsShiftsFragment.
 */
package com.syverix.earnings.fragments;

public interface EarningsShiftsFragment_GeneratedInjector {
  void injectEarningsShiftsFragment(EarningsShiftsFragment earningsShiftsFragment);
}
