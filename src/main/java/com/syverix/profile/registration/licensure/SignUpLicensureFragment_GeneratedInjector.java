/*
 * Entry point the fragment component uses to fill a SignUpLicensureFragment's members.
 */
package com.syverix.profile.registration.licensure;

public interface SignUpLicensureFragment_GeneratedInjector {
  void inject(SignUpLicensureFragment signUpLicensureFragment);
}
