/*
 * Declares the one call a component uses to fill this fragment's members.
 */
package com.syverix.profile.registration.homebase;

public interface SignUpHomeBaseFragment_GeneratedInjector {
  void injectSignUpHomeBaseFragment(SignUpHomeBaseFragment signUpHomeBaseFragment);
}
