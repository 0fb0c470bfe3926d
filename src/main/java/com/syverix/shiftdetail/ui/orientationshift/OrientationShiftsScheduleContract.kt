/*
 * Models the orientation shifts schedule screen as sealed state and event hierarchies, so
 * consumers can handle every case exhaustively with when.
 */
package com.syverix.shiftdetail.ui.orientationshift

import com.syverix.shiftdetail.ui.orientationshift.model.OrientationShiftsScheduleItemUiModel

interface OrientationShiftsScheduleContract {
    sealed class State {
        data object Loading : State()

        data class Loaded(
            val facilityName: String,
            val numberOfRequiredOrientationShiftsTextId: Int,
            val shifts: List<OrientationShiftsScheduleItemUiModel>
        ) : State()

        data object Error : State()
    }

    sealed class Event {
        data object OnInit : Event()
        data object OnFindShiftsClicked : Event()
        data class OnShiftClicked(val shiftId: String) : Event()

        internal sealed class Internal : Event()
    }
}
