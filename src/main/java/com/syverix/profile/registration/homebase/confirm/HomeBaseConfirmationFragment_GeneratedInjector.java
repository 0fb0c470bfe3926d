/*
 * Declares the one call a component uses to fill this fragment's members.
 */
package com.syverix.profile.registration.homebase.confirm;

public interface HomeBaseConfirmationFragment_GeneratedInjector {
  void injectHomeBaseConfirmationFragment(HomeBaseConfirmationFragment homeBaseConfirmationFragment);
}
