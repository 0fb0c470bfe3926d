/*
 * Implements ClaimShiftViewModel.Factory by passing the caller's Shift to delegateFactory.get and
 * returning what it builds.
 */
package com.syverix.shiftdetail.ui.directconnect;

import com.syverix.coredomain.model.shift.Shift;

public final class ClaimShiftViewModel_Factory_Impl implements ClaimShiftViewModel.Factory {
  private ClaimShiftViewModel_Factory delegateFactory;

  ClaimShiftViewModel_Factory_Impl(ClaimShiftViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClaimShiftViewModel create(Shift shift) {
    return delegateFactory.get(shift);
  }
}
