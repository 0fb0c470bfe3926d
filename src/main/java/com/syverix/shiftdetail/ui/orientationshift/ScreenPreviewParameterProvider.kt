/*
 * Feeds Compose previews one sample of every schedule screen state type, so loading, loaded and
 * error rendering can be seen side by side.
 */
package com.syverix.shiftdetail.ui.orientationshift

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.shiftdetail.R
import com.syverix.shiftdetail.ui.orientationshift.model.testdata.createTestShifts

internal class ScreenPreviewParameterProvider :
    PreviewParameterProvider<OrientationShiftsScheduleContract.State> {
    /**
     * The getter builds a fresh list on each access; the two loaded samples contrast a schedule
     * with test shifts against an empty one paired with the zero-required text.
     */
    override val values: Sequence<OrientationShiftsScheduleContract.State>
        get() = listOf(
            OrientationShiftsScheduleContract.State.Loaded(
                facilityName = "Pawnee Hospital",
                numberOfRequiredOrientationShiftsTextId = R.string.orientation_shifts_three_required,
                shifts = createTestShifts()
            ),
            OrientationShiftsScheduleContract.State.Loaded(
                facilityName = "Pawnee Hospital",
                numberOfRequiredOrientationShiftsTextId = R.string.orientation_shifts_zero_required,
                shifts = emptyList()
            ),
            OrientationShiftsScheduleContract.State.Error,
            OrientationShiftsScheduleContract.State.Loading
        ).asSequence()
}
