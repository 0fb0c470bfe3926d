/*
 * Adapts CredentialsListViewModel_Factory to the CredentialsListViewModel.Factory interface that
 * callers depend on.
 */
package com.syverix.credentialing.list;

import com.syverix.coredomain.model.credentials.CredentialsSectionType;

public final class CredentialsListViewModel_Factory_Impl implements CredentialsListViewModel.Factory {
  private CredentialsListViewModel_Factory delegateFactory;

  public CredentialsListViewModel_Factory_Impl(CredentialsListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CredentialsListViewModel create(CredentialsSectionType sectionType) {
    // Forwards the section type unchanged; all provider lookups happen inside the delegate.
    return delegateFactory.createViewModel(sectionType);
  }
}
