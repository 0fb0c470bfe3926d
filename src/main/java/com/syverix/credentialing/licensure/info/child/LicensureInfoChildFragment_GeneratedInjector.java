/*
 * This is the contract the child fragment's component implements, so injectIfNeeded can inject a
 * LicensureInfoChildFragment.
 */
package com.syverix.credentialing.licensure.info.child;

public interface LicensureInfoChildFragment_GeneratedInjector {
  void injectLicensureInfoChildFragment(LicensureInfoChildFragment licensureInfoChildFragment);
}
