/*
 * Passes each selected State, as received, to setSelectedStateValue with the held delegate, the
 * same body as SelectedDropDownStateHandler.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState
import com.syverix.coredomain.model.common.State

internal class SelectedStateHandler(
    private val selectedStateDelegate: MutableState<State>
) : (State) -> Unit {
    override fun invoke(selectedState: State) {
        setSelectedStateValue(selectedStateDelegate, selectedState)
    }
}
