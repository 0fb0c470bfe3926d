/*
 * Implements OrientationShiftsScheduleViewModel.Factory by forwarding the caller's
 * OrientationShiftScheduleFragmentArgs to delegateFactory.get and returning its result. The
 * package-private constructor limits creation to this package.
 */
package com.syverix.shiftdetail.ui.orientationshift;

public final class OrientationShiftsScheduleViewModel_Factory_Impl implements OrientationShiftsScheduleViewModel.Factory {
  private OrientationShiftsScheduleViewModel_Factory delegateFactory;

  OrientationShiftsScheduleViewModel_Factory_Impl(
      OrientationShiftsScheduleViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OrientationShiftsScheduleViewModel create(
      OrientationShiftScheduleFragmentArgs orientationShiftsScheduleArgs) {
    return delegateFactory.get(orientationShiftsScheduleArgs);
  }
}
