/*
 * Declares the call through which Hilt fills a ProfileFragment's injected fields.
 */
package com.syverix.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment paramProfileFragment);
}
