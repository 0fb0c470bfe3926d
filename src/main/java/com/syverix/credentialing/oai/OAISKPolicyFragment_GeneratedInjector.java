/*
 * Declares the method a component implements to inject dependencies into an OAISKPolicyFragment.
 */
package com.syverix.credentialing.oai;

public interface OAISKPolicyFragment_GeneratedInjector {
  void injectOAISKPolicyFragment(OAISKPolicyFragment oAISKPolicyFragment);
}
