/*
 * This is the contract the fragment's component implements, so injectIfNeeded can inject a
 * LicensureInfoFragment.
 */
package com.syverix.credentialing.licensure.info;

public interface LicensureInfoFragment_GeneratedInjector {
  void injectLicensureInfoFragment(LicensureInfoFragment licensureInfoFragment);
}
