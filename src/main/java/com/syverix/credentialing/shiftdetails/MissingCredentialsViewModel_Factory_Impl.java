/*
 * Fits MissingCredentialsViewModel_Factory to the MissingCredentialsViewModel.Factory interface by
 * passing each create call's credentials to createViewModel.
 */
package com.syverix.credentialing.shiftdetails;

import com.syverix.coredomain.model.shift.MissingCredentials;

public final class MissingCredentialsViewModel_Factory_Impl implements MissingCredentialsViewModel.Factory {
  private final MissingCredentialsViewModel_Factory delegateFactory;

  public MissingCredentialsViewModel_Factory_Impl(MissingCredentialsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MissingCredentialsViewModel create(
      MissingCredentials credentials) {
    return delegateFactory.createViewModel(credentials);
  }
}
