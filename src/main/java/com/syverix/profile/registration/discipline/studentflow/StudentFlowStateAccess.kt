/*
 * Wraps reads and writes of Compose MutableState holders in named functions, so the student-flow
 * handlers change the screen's remembered values through calls instead of touching value directly.
 * Writing a holder's value is what lets the composables that read it recompose. The Next dispatch
 * at the end hands a CompositionState snapshot to that state's own emit logic together with the
 * two validity flags and the event sink.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState
import com.syverix.coredomain.model.common.State
import com.syverix.profile.registration.discipline.util.ValidationResult

// Reads and writes of the screen's remembered values, as the student-flow handlers call them.

internal fun getEmailText(emailText: MutableState<String>): String = emailText.value

/**
 * Controls whether the email error is shown. It is stored separately from the email text, so
 * validation and display can change independently.
 */
internal fun setEmailErrorShownState(stateToHandle: MutableState<Boolean>, shouldDisplayEmailError: Boolean) {
    stateToHandle.value = shouldDisplayEmailError
}

internal fun setNotListedTextState(text: MutableState<String>, value: String) {
    text.value = value
}

internal fun setEmailTextState(text: MutableState<String>, value: String) {
    text.value = value
}

internal fun getEmailTextState(text: MutableState<String>): String = text.value

/**
 * Replaces the whole list. Readers see the new list only through the holder, not through a list
 * they already read.
 */
internal fun setDisciplineItemsState(itemsState: MutableState<List<String>>, newValue: List<String>) {
    itemsState.value = newValue
}

internal fun getDisciplineItemsState(itemsState: MutableState<List<String>>): List<String> = itemsState.value

internal fun setSearchTextState(text: MutableState<String>, value: String) {
    text.value = value
}

internal fun setGraduationDateState(graduationDate: MutableState<String>, value: String) {
    graduationDate.value = value
}

/**
 * A general setter for any Boolean holder. isFlagSet below reads such a holder back.
 */
internal fun setBooleanState(composeState: MutableState<Boolean>, newValue: Boolean) {
    composeState.value = newValue
}

internal fun isFlagSet(flag: MutableState<Boolean>): Boolean = flag.value

internal fun setDateValidationState(result: MutableState<ValidationResult>, value: ValidationResult) {
    result.value = value
}

internal fun setSelectedStateValue(selectedState: MutableState<State>, value: State) {
    selectedState.value = value
}

/**
 * Returns the holder's current value. The Next dispatch works on a value like this, not on the
 * holder itself.
 */
internal fun getCompositionStateValue(compositionState: MutableState<CompositionState>): CompositionState =
    compositionState.value

/** Next on the loaded form: the snapshot's values go out as the event of the flow that is complete. */
internal fun dispatchNextClicks(
    compositionState: CompositionState,
    selectedDisciplineFlowFieldsAreValid: Boolean,
    notListedFlowFieldsAreValid: Boolean,
    push: (DisciplineStudentFlowContract.Event) -> Unit,
) = compositionState.emitNextClickEvents(selectedDisciplineFlowFieldsAreValid, notListedFlowFieldsAreValid, push)
