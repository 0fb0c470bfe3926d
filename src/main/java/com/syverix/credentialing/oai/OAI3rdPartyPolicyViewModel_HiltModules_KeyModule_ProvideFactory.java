/*
 * Factory form of OAI3rdPartyPolicyViewModel_HiltModules.KeyModule.provide; get boxes its true
 * result as a Boolean.
 */
package com.syverix.credentialing.oai;

import dagger.internal.Factory;

public final class OAI3rdPartyPolicyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return OAI3rdPartyPolicyViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Single shared instance, created when InstanceHolder is first initialized rather than when
     * the outer class loads.
     */
    private static final OAI3rdPartyPolicyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OAI3rdPartyPolicyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
