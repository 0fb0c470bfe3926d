/*
 * Fits OrientationModalViewModel_Factory to the OrientationModalViewModel.Factory interface by
 * forwarding each packet to createViewModel. Its constructor is package-private, so only code in
 * this package can create it.
 */
package com.syverix.credentialing.shiftdetails;

import com.syverix.coredomain.model.shift.OrientationPacket;

public final class OrientationModalViewModel_Factory_Impl implements OrientationModalViewModel.Factory {
  private  OrientationModalViewModel_Factory delegateFactory;

  OrientationModalViewModel_Factory_Impl(OrientationModalViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OrientationModalViewModel create(
      OrientationPacket orientationPacket) {
    return delegateFactory.createViewModel(orientationPacket);
  }
}
