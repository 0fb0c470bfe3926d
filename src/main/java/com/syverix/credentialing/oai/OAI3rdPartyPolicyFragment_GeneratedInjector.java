/*
 * Declares the inject entry point that fills an OAI3rdPartyPolicyFragment's dependencies.
 */
package com.syverix.credentialing.oai;

public  interface OAI3rdPartyPolicyFragment_GeneratedInjector {
  void inject(OAI3rdPartyPolicyFragment oAI3rdPartyPolicyFragment);
}
