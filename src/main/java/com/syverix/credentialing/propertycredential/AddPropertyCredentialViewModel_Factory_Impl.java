/*
 * Adapts AddPropertyCredentialViewModel_Factory to the AddPropertyCredentialViewModel.Factory
 * interface: create passes the chosen PropertyCredentialType to the delegate's get, which builds
 * the view model with its provided dependencies.
 */
package com.syverix.credentialing.propertycredential;

import com.syverix.credentialing.domain.model.property.PropertyCredentialType;

public final class AddPropertyCredentialViewModel_Factory_Impl implements AddPropertyCredentialViewModel.Factory {
  private AddPropertyCredentialViewModel_Factory delegateFactory;

  AddPropertyCredentialViewModel_Factory_Impl(AddPropertyCredentialViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddPropertyCredentialViewModel create(final PropertyCredentialType variant) {
    return this.delegateFactory.get(variant);
  }
}
