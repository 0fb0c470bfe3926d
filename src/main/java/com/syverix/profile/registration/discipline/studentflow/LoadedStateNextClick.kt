/*
 * Handles a Next button press: it hides the soft keyboard when a controller exists, then passes
 * the value from getCompositionStateValue and both validity flags, fixed at construction, to
 * dispatchNextClicks, the same call the email field's keyboard action ends with.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class LoadedStateNextClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val selectedDisciplineFlowFieldsAreValid: Boolean,
    private val notListedFlowFieldsAreValid: Boolean,
    private val push: (DisciplineStudentFlowContract.Event) -> Unit,
    private val compositionState: MutableState<CompositionState>,
) : () -> Unit {

    override fun invoke() {
        keyboardController?.hide()
        dispatchNextClicks(
            compositionState = getCompositionStateValue(compositionState),
            selectedDisciplineFlowFieldsAreValid = selectedDisciplineFlowFieldsAreValid,
            notListedFlowFieldsAreValid = notListedFlowFieldsAreValid,
            push = push,
        )
    }

}
