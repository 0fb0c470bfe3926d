/*
 * Implements ShiftRequestViewModel.Factory by passing the caller's Shift to delegateFactory.get
 * and returning what it builds.
 */
package com.syverix.shiftdetail.ui.shiftrequest;

import com.syverix.coredomain.model.shift.Shift;

public final class ShiftRequestViewModel_Factory_Impl implements ShiftRequestViewModel.Factory {
  private ShiftRequestViewModel_Factory delegateFactory;

  public ShiftRequestViewModel_Factory_Impl(ShiftRequestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShiftRequestViewModel create(Shift shift) {
    return delegateFactory.get(shift);
  }
}
