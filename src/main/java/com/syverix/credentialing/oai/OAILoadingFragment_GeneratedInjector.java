/*
 * Declares the inject entry point that fills an OAILoadingFragment's dependencies.
 */
package com.syverix.credentialing.oai;

public  interface OAILoadingFragment_GeneratedInjector {
  void inject(OAILoadingFragment oAILoadingFragment);
}
