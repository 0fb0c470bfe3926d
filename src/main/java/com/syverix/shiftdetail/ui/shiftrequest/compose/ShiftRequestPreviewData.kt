/*
 * Holds one combination of three flags that drive a shift request preview.
 */
package com.syverix.shiftdetail.ui.shiftrequest.compose

internal data class ShiftRequestPreviewData(val isInstantBookingEligible: Boolean, val isOrientationShift: Boolean, val isCmsBreakRequired: Boolean)
