/*
 * Fits RequirementCheckViewModel_Factory to the RequirementCheckViewModel.Factory interface by
 * forwarding each create call, with its credential type, to createViewModel.
 */
package com.syverix.credentialing.requirementcheck;

import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType;

public final class RequirementCheckViewModel_Factory_Impl implements RequirementCheckViewModel.Factory {
  private final RequirementCheckViewModel_Factory delegateFactory;

  public RequirementCheckViewModel_Factory_Impl(RequirementCheckViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RequirementCheckViewModel create(
      RequirementCheckCredentialType credentialType) {
    return delegateFactory.createViewModel(credentialType);
  }
}
