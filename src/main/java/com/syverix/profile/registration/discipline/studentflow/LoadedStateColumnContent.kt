/*
 * Renders the loaded discipline student flow inside a caller-supplied ColumnScope, wiring
 * MutableState holders owned by the caller to field callbacks. Each invoke first draws the
 * discipline search field. It then draws the fields of the active flow, then an optional email
 * field, and last hands bottom bar content to onBottomBarContent. The same holders, such as
 * selectedStateState and compositionStateState, go to several handlers, so a write from one field
 * is visible to the others.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.syverix.coredomain.model.common.State
import com.syverix.profile.R
import com.syverix.profile.registration.discipline.util.ValidationResult
import com.syverix.uiToolkit.spacer.VerticalSpacer

/**
 * The class keeps no state of its own. Every MutableState belongs to the caller, and the plain
 * Boolean flags are fixed at construction, so new flag values need a new instance.
 */
@Suppress("LongParameterList")
internal class LoadedStateColumnContent(
    private val onSearchTextFocusChange: (hasFocus: Boolean) -> Unit,
    private val thisVerticalScrollableColumn: ColumnScope,
    private val isSelectedDisciplineFlow: Boolean,
    private val state: DisciplineStudentFlowContract.State.Loaded,
    private val isDateError: Boolean,
    private val isNotListedDisciplineFlow: Boolean,
    private val notListedDisciplineInputTextState: MutableState<String>,
    private val showEmail: Boolean,
    private val displayEmailErrorState: MutableState<Boolean>,
    private val emailTextState: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val isNextButtonEnabled: Boolean,
    private val selectedDisciplineFlowFieldsAreValid: Boolean,
    private val notListedFlowFieldsAreValid: Boolean,
    private val push: (event: DisciplineStudentFlowContract.Event) -> Unit,
    private val onBottomBarContent: (
        @Composable () -> Unit,
    ) -> Unit,
    private val displayedDisciplineItemsState: MutableState<List<String>>,
    private val isSearchInputDisciplineErrorState: MutableState<Boolean>,
    private val disciplineAdditionalItems: List<String>,
    private val selectedDisciplineNameState: MutableState<String>,
    private val localFocusManager: FocusManager,
    private val dateValidationResultState: MutableState<ValidationResult>,
    private val graduationDateState: MutableState<String>,
    private val selectedStateState: MutableState<State?>,
    private val compositionStateState: MutableState<CompositionState>,
    private val searchDisciplineTextHasFocus: Boolean,
) {

    @Composable
    operator fun invoke() {
        // Read once per invoke and passed down as a plain value. The selection handler below gets
        // the holder itself so that it can write new items.
        val disciplineItemsState = displayedDisciplineItemsState.getDisciplineItemsState()
        val isSearchInputDisciplineError = isSearchInputDisciplineErrorState.isFlagSet()

        val selectDisciplineHandler = disciplineSelectionHandler(
            state = state,
            disciplineAdditionalItems = disciplineAdditionalItems,
            selectedDisciplineNameState = selectedDisciplineNameState,
            displayedDisciplineItemsState = displayedDisciplineItemsState,
            isSearchInputDisciplineErrorState = isSearchInputDisciplineErrorState,
        )

        renderDisciplineSearchField(
            disciplineItemsState = disciplineItemsState,
            isError = isSearchInputDisciplineError,
            onSearchTextFocusChanged = onSearchTextFocusChange,
            onSearchTextValueChanged = selectDisciplineHandler,
        ) {
            // This trailing lambda passes both flow flags, so clearSearchFocus can act on the
            // current flow together with localFocusManager and the search error holder.
            clearSearchFocus(
                isSelectedDisciplineFlow = isSelectedDisciplineFlow,
                isNotListedDisciplineFlow = isNotListedDisciplineFlow,
                localFocusManager = localFocusManager,
                isSearchInputDisciplineErrorState = isSearchInputDisciplineErrorState,
            )
        }

        VerticalSpacer()

        // The selected flow is checked first, so if both flags are true, only the selected
        // discipline fields render. If both are false, no flow fields render.
        if (isSelectedDisciplineFlow) {
            // The result is read here for display. graduationDateHandler gets the holder so it can
            // store a new result when the date changes.
            val selectedDateValidation = dateValidationResultState.getDateValidationState()

            val onGraduationDateChanged = graduationDateHandler(
                state = state,
                graduationDateState = graduationDateState,
                dateValidationState = dateValidationResultState,
            )

            // Both flows write to the same selectedStateState, and nothing here clears it, so a
            // chosen state stays in the holder across a flow change.
            thisVerticalScrollableColumn.renderSelectedDisciplineFields(
                states = state.states,
                dateFieldError = isDateError,
                dateValidationState = selectedDateValidation,
                onGraduationDateChanged = onGraduationDateChanged,
                onStateSelectorSelected = { selectedStateState.setSelectedState(selected = it) },
            )
        } else if (isNotListedDisciplineFlow) {
            thisVerticalScrollableColumn.renderNotListedFields(
                states = state.states,
                onNotListedDisciplineTextChanged = {
                    notListedDisciplineInputTextState.setNotListedText(value = it)
                },
                onNotListedStateSelectorSelected = {
                    selectedStateState.setSelectedState(selected = it)
                },
            )
        }

        if (showEmail) {
            // The selected-flow text is used only when isSelectedDisciplineFlow is true. Otherwise
            // the not-listed text is used, including when neither flow flag is set.
            val helperText = stringResource(
                id = if (isSelectedDisciplineFlow) {
                    R.string.discipline_student_flow_email_helper_text
                } else {
                    R.string.discipline_student_flow_email_not_listed_helper_text
                },
            )
            val isError = displayEmailErrorState.isEmailErrorShownState()
            // The focus-lost and value-change actions both receive emailTextState and
            // displayEmailErrorState, so either one can update the text and the error flag read
            // just above.
            val onFocusLost = emailFocusLostAction(
                keyboardController = keyboardController,
                emailTextState = emailTextState,
                displayEmailErrorState = displayEmailErrorState,
            )

            val onValueChanged = emailChangeAction(
                emailTextState = emailTextState,
                displayEmailErrorState = displayEmailErrorState,
            )
            // Bound to onDone of the email field, so the keyboard done action runs the next-step
            // logic. It gets the enabled flag, both validity results and compositionStateState.
            val onNextButtonPressed = nextButtonAction(
                isNextButtonEnabled = isNextButtonEnabled,
                keyboardController = keyboardController,
                selectedDisciplineFlowFieldsAreValid = selectedDisciplineFlowFieldsAreValid,
                notListedFlowFieldsAreValid = notListedFlowFieldsAreValid,
                push = push,
                emailTextState = emailTextState,
                displayEmailErrorState = displayEmailErrorState,
                compositionStateState = compositionStateState,
            )

            thisVerticalScrollableColumn.renderEmailInputField(
                helperText = helperText,
                isError = isError,
                onFocusLost = onFocusLost,
                onValueChanged = onValueChanged,
                onDone = onNextButtonPressed,
            )
        }

        // The bottom bar is not drawn in the column. A composable lambda goes to
        // onBottomBarContent, which decides where it renders. It shares push and
        // compositionStateState with the email next action, but gets no email holders.
        onBottomBarContent {
            bottomBarContent(
                searchDisciplineTextHasFocus = searchDisciplineTextHasFocus,
                state = state,
                isNextButtonEnabled = isNextButtonEnabled,
                keyboardController = keyboardController,
                selectedDisciplineFlowFieldsAreValid = selectedDisciplineFlowFieldsAreValid,
                notListedFlowFieldsAreValid = notListedFlowFieldsAreValid,
                push = push,
                compositionStateState = compositionStateState,
            )
        }
    }
}
