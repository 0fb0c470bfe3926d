package com.syverix.shiftdetail.ui.orientationshift.model.testdata

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.shiftdetail.ui.orientationshift.model.OrientationShiftsScheduleItemUiModel

/** Three orientation shifts on consecutive days, for previews. */
@ExcludeFromJacocoGeneratedReport
internal fun createTestShifts(): List<OrientationShiftsScheduleItemUiModel> =
    (1..3).map { day ->
        OrientationShiftsScheduleItemUiModel(
            shiftId = "orientation-$day",
            date = "Feb ${19 + day}, 2024",
            time = "7:00 AM - 3:00 PM",
        )
    }
