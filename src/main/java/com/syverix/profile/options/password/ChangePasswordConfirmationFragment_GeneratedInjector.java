package com.syverix.profile.options.password;

/**
 * Implemented by the component object returned from generatedComponent(), which is cast to this type before
 * injecting the fragment.
 */
public interface ChangePasswordConfirmationFragment_GeneratedInjector {
  void injectFragment(ChangePasswordConfirmationFragment changePasswordConfirmationFragment);
}
