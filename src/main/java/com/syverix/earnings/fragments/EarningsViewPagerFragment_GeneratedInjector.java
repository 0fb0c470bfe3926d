/*
 * Declares the method the Hilt component implements to inject an EarningsViewPagerFragment.
 */
package com.syverix.earnings.fragments;

public interface EarningsViewPagerFragment_GeneratedInjector {
  void injectEarningsViewPagerFragment(EarningsViewPagerFragment earningsViewPagerFragment);
}
