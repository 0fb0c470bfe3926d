/*
 * Declares the one method through which the Hilt component injects a HepBFragment.
 */
package com.syverix.credentialing.hepb;

public interface HepBFragment_GeneratedInjector {
  void inject(HepBFragment hepBFragment);
}
