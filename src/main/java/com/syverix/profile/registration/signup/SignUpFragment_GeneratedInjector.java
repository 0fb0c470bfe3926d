/*
 * Contract the fragment component implements so the base class can fill SignUpFragment's fields.
 */
package com.syverix.profile.registration.signup;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
