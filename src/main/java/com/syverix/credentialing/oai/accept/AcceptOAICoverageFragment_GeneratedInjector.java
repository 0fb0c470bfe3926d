/*
 * Declares the method a component implements to inject dependencies into an
 * AcceptOAICoverageFragment.
 */
package com.syverix.credentialing.oai.accept;

public interface AcceptOAICoverageFragment_GeneratedInjector {
  void injectAcceptOAICoverageFragment(AcceptOAICoverageFragment acceptOAICoverageFragment);
}
