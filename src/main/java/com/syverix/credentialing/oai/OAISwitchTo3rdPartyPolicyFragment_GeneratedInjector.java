/*
 * Declares the method a component implements to inject dependencies into an
 * OAISwitchTo3rdPartyPolicyFragment.
 */
package com.syverix.credentialing.oai;

public interface OAISwitchTo3rdPartyPolicyFragment_GeneratedInjector {
  void injectOAISwitchTo3rdPartyPolicyFragment(
      OAISwitchTo3rdPartyPolicyFragment oAISwitchTo3rdPartyPolicyFragment);
}
