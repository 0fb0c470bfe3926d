/*
 * Implements PropertyCredentialViewModel.Factory by handing the requested PropertyCredentialType
 * to PropertyCredentialViewModel_Factory.get, which supplies every other dependency from its
 * providers.
 */
package com.syverix.credentialing.propertycredential;

import com.syverix.credentialing.domain.model.property.PropertyCredentialType;

public final class PropertyCredentialViewModel_Factory_Impl implements PropertyCredentialViewModel.Factory {
  private PropertyCredentialViewModel_Factory delegateFactory;

  public PropertyCredentialViewModel_Factory_Impl(PropertyCredentialViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PropertyCredentialViewModel create(final PropertyCredentialType variant) {
    return this.delegateFactory.get(variant);
  }
}
