/*
 * Declares the call through which the fragment's component fills ChangePasswordFragment's injected
 * fields.
 */
package com.syverix.profile.options.password;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment fragment);
}
