/*
 * Declares the single method through which a component injects a W9FormFragment's members.
 */
package com.syverix.credentialing.w9;

public interface W9FormFragment_GeneratedInjector {
  void injectW9FormFragment(W9FormFragment w9FormFragment);
}
