/*
 * This is the contract the multistate fragment's component implements, so injectIfNeeded can
 * inject a LicensureMultistateFragment.
 */
package com.syverix.credentialing.licensure.info.multistate;

public interface LicensureMultistateFragment_GeneratedInjector {
  void injectLicensureMultistateFragment(LicensureMultistateFragment licensureMultistateFragment);
}
