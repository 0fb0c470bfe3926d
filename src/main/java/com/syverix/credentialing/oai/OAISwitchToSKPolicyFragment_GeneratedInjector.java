/*
 * Declares the method a component implements to inject dependencies into an
 * OAISwitchToSKPolicyFragment.
 */
package com.syverix.credentialing.oai;

public interface OAISwitchToSKPolicyFragment_GeneratedInjector {
  void injectOAISwitchToSKPolicyFragment(OAISwitchToSKPolicyFragment oAISwitchToSKPolicyFragment);
}
