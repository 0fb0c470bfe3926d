/*
 * Declares the method the Hilt component implements to inject an EarningsFragment.
 */
package com.syverix.earnings.fragments;

public interface EarningsFragment_GeneratedInjector {
  void injectEarningsFragment(EarningsFragment earningsFragment);
}
