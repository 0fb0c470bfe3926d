/*
 * Declares the method a component implements to inject dependencies into a SelfCoverageFragment.
 */
package com.syverix.credentialing.oai.accept;

public interface SelfCoverageFragment_GeneratedInjector {
  void injectSelfCoverageFragment(SelfCoverageFragment selfCoverageFragment);
}
