/*
 * Handles the keyboard action on the email field. It first shows an email error when the current
 * text fails ValidationUtil's email check. Then, only if the Next button is enabled, it hides the
 * keyboard and passes the composition state and both validity flags to dispatchNextClicks, the
 * same call the Next button handler makes.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState
import com.syverix.uiToolkit.form.ValidationUtil
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class LoadedStateEmailInput(
    private val isNextButtonEnabled: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val selectedDisciplineFlowFieldsAreValid: Boolean,
    private val notListedFlowFieldsAreValid: Boolean,
    private val push: (DisciplineStudentFlowContract.Event) -> Unit,
    private val emailText: MutableState<String>,
    private val displayEmailError: MutableState<Boolean>,
    private val compositionState: MutableState<CompositionState>,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(thisEmailInputField: KeyboardActionScope) {
        setEmailErrorShownState(
            stateToHandle = displayEmailError,
            shouldDisplayEmailError = !ValidationUtil.isValidEmail(emailText.value),
        )
        // These Booleans are fixed when the handler is built, while emailText and compositionState
        // are read at call time.
        if (isNextButtonEnabled) {
            keyboardController?.hide()
            dispatchNextClicks(
                compositionState = getCompositionStateValue(compositionState),
                selectedDisciplineFlowFieldsAreValid = selectedDisciplineFlowFieldsAreValid,
                notListedFlowFieldsAreValid = notListedFlowFieldsAreValid,
                push = push,
            )
        }
    }

}
