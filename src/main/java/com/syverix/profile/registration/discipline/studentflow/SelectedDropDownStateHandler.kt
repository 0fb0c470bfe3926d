/*
 * Writes each selected State into the held delegate through setSelectedStateValue, passing it on
 * without any check or change.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState
import com.syverix.coredomain.model.common.State

internal class SelectedDropDownStateHandler(
    private val selectedStateDelegate: MutableState<State>
) : (State) -> Unit {
    override fun invoke(selectedState: State) {
        setSelectedStateValue(selectedStateDelegate, selectedState)
    }
}
