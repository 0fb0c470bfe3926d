/*
 * Method through which the fragment component fills a CreateAccountFragment's injected fields.
 */
package com.syverix.profile.registration.createaccount;

public interface CreateAccountFragment_GeneratedInjector {
  void injectCreateAccountFragment(CreateAccountFragment paramCreateAccountFragment);
}
