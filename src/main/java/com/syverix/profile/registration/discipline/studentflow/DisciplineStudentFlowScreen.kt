/*
 * Renders a form in which the user searches a discipline list, then either picks a listed
 * discipline or the "not listed" entry, fills the fields for that branch plus a state and an
 * email, and submits with Next or the keyboard Done action. LoadedState holds all form values as
 * local Compose state and derives which branch is active and whether it is valid. It bundles those
 * values into a CompositionState that LocalCompositionState provides to the field composables, so
 * those fields must be composed inside that provider. The top-level screen owns the search-focus
 * flag and the bottom bar slot, which LoadedState refills on every composition. Both submit paths
 * go through emitNextClickEvents.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.syverix.coredomain.model.common.State
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.registration.discipline.util.ValidationResult
import com.syverix.profile.registration.discipline.util.validateDateInput as validateGraduationDate
import com.syverix.profile.registration.ui.OnboardingHeader as DisciplineStateOnBoardingUI
import com.syverix.profile.registration.ui.OnboardingTopBar
import com.syverix.uiToolkit.BottomBar
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.SkDropdown
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.MonthField
import com.syverix.uiToolkit.form.SearchField
import com.syverix.uiToolkit.form.ValidationUtil
import com.syverix.uiToolkit.modifier.onFocusLost as onPostLostFocus
import com.syverix.uiToolkit.modifier.defaultPadding as screenHorizontalPadding
import com.syverix.uiToolkit.modifier.defaultPadding as screenTopPadding
import com.syverix.uiToolkit.modifier.defaultPadding as searchFieldTopPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTagRes
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as ScreenBottomSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as BottomSectionSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as TopSectionSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as FieldSpacer
import com.syverix.uiToolkit.theme.PreviewTheme as ThemeWrapperWithSurface

/**
 * Length a complete graduation date must have; emitNextClickEvents splits it into the first two
 * and last four characters, e.g. "052025" gives "05" and "2025".
 */
private const val GRADUATION_DATE_LENGTH = 6

// Shares the current form values with the field composables below.
private val LocalCompositionState = staticCompositionLocalOf { CompositionState() }

/**
 * Hosts the form in a Scaffold. For any state other than Loaded the content is empty, and the
 * bottom bar keeps whatever composable was last written to its slot, which starts as an empty
 * lambda.
 */
@Composable
fun DisciplineStudentFlowScreen(
    state: DisciplineStudentFlowContract.State,
    push: (DisciplineStudentFlowContract.Event) -> Unit,
    onBack: () -> Unit,
) {
    ThemeWrapperWithSurface {
        // Slot for the bottom bar; LoadedState writes a new lambda during each of its
        // compositions, so the Next button always closes over the current validity flags.
        var bottomBarContent by remember { mutableStateOf<@Composable () -> Unit>({}) }
        // Hoisted here because it drives both the top bar at this level and the layout inside
        // LoadedState, which reports focus changes back through onSearchTextFocusChange.
        var searchDisciplineTextHasFocus by remember { mutableStateOf(false) }

        Scaffold(
            modifier = Modifier.padding(top = screenTopPadding()),
            topBar = {
                if (!searchDisciplineTextHasFocus) {
                    // The back bar is hidden while the discipline search has focus, leaving more
                    // vertical room for the suggestion list.
                    OnboardingTopBar(onBack = onBack)
                }
            },
            bottomBar = { bottomBarContent() },
        ) { paddingValues ->
            when (state) {
                is DisciplineStudentFlowContract.State.Loaded -> LoadedState(
                    state = state,
                    searchDisciplineTextHasFocus = searchDisciplineTextHasFocus,
                    paddingValues = paddingValues,
                    push = push,
                    onSearchTextFocusChange = {
                        searchDisciplineTextHasFocus = it
                    },
                    onBottomBarContent = {
                        bottomBarContent = it
                    },
                )
                else -> Unit
            }
        }
    }
}

/**
 * Pushes the submit event for whichever branch is valid. The two flags come from mutually
 * exclusive branches in LoadedState: one requires the name to differ from the not-listed label,
 * the other requires it to equal it. So at most one event is pushed, and none when neither is
 * valid. A missing selected state is sent as an empty id.
 */
internal fun CompositionState.emitNextClickEvents(
    selectedDisciplineFlowFieldsAreValid: Boolean,
    notListedFlowFieldsAreValid: Boolean,
    push: (DisciplineStudentFlowContract.Event) -> Unit,
) {
    // The graduation date is sent as two parts, its first two and its last four characters. This
    // relies on the date having passed the six-character check in LoadedState.
    if (selectedDisciplineFlowFieldsAreValid) {
        push(
            DisciplineStudentFlowContract.Event.OnNextClick(
                selectedDisciplineName,
                graduationDate.take(2),
                graduationDate.takeLast(4),
                selectedState?.id ?: "",
                email,
            ),
        )
    }
    if (notListedFlowFieldsAreValid) {
        push(
            DisciplineStudentFlowContract.Event.OnNextClickForNotListed(
                notListedDisciplineInputText,
                selectedState?.id.orEmpty(),
                email,
            ),
        )
    }
}

/**
 * Reads the current name, focus flag and loading flag from LocalCompositionState, so outside the
 * provider it would see a default CompositionState. Text, focus and IME Next events are handed
 * back to LoadedState.
 */
@Composable
private fun DisciplineSearchField(
    displayedDisciplineItems: List<String>,
    isInputDisciplineError: Boolean,
    onTextChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onNext: () -> Unit,
) {
    val compositionState = LocalCompositionState.current
    SearchField(
        Modifier.padding(top = searchFieldTopPadding()),
        Modifier
            .padding(horizontal = screenHorizontalPadding())
            .fillMaxWidth(),
        Modifier.padding(start = screenHorizontalPadding()),
        stringResource(id = R.string.discipline),
        stringResource(id = R.string.discipline_student_flow_not_found),
        stringResource(id = R.string.discipline_student_flow_discipline_search_field_helper_text),
        compositionState.selectedDisciplineName,
        !compositionState.dataIsProcessing,
        isInputDisciplineError,
        compositionState.searchDisciplineTextHasFocus,
        displayedDisciplineItems,
        onTextChanged,
        onFocusChanged,
        onNext,
    )
}

/**
 * Free-text discipline entry for the not-listed branch. It uses word capitalization and an IME
 * Next action, and its test tag comes from the same resource id as its label. It is disabled while
 * data is processing.
 */
@Composable
private fun DisciplineInputTextField(
    onDisciplineTextChanged: (String) -> Unit,
) {
    val compositionState = LocalCompositionState.current
    val hintResId = R.string.discipline_healthcare_professional_text_hint
    ClearableTextField(
        label = stringResource(id = hintResId),
        value = compositionState.notListedDisciplineInputText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = screenHorizontalPadding()),
        textFieldModifier = Modifier.testTagRes(hintResId),
        enabled = !compositionState.dataIsProcessing,
        helperText = stringResource(id = R.string.discipline_healthcare_professional_helper_text),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next,
        ),
        singleLine = true,
        onValueChange = onDisciplineTextChanged,
    )
}

/**
 * Fields shown only in the not-listed branch: the typed discipline name followed by the shared
 * state dropdown.
 */
@Composable
private fun ColumnScope.DisciplineFieldsForNotListed(
    states: List<State>,
    notListedDisciplineInputText: (String) -> Unit,
    onSelectedStateChanged: (State) -> Unit,
) {
    DisciplineInputTextField(notListedDisciplineInputText)
    FieldSpacer()
    DisciplineStateDropDown(
        availableValues = states,
        onSelectedStateChanged = onSelectedStateChanged,
    )
}

/**
 * Fields shown only for a listed discipline: the month-style graduation date and the shared state
 * dropdown.
 */
@Suppress("LongParameterList")
@Composable
private fun ColumnScope.DisciplineFieldsForSelectedDiscipline(
    states: List<State>,
    isDateError: Boolean,
    dateValidationResult: ValidationResult,
    onDateChanged: (String) -> Unit,
    onSelectedStateChanged: (State) -> Unit,
) {
    val compositionState = LocalCompositionState.current
    MonthField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = screenHorizontalPadding()),
        title = stringResource(id = R.string.discipline_student_flow_graduated_date_hint),
        value = compositionState.graduationDate,
        enabled = !compositionState.dataIsProcessing,
        isError = isDateError,
        errorText = dateValidationResult.errorMessage?.let { stringResource(id = it) }.orEmpty(),
        onValueChange = onDateChanged,
    )
    FieldSpacer()
    DisciplineStateDropDown(
        availableValues = states,
        onSelectedStateChanged = onSelectedStateChanged,
    )
}

/**
 * Shows State.name for each option. The current value comes from the shared form state and may be
 * null until the user chooses one.
 */
@Composable
private fun DisciplineStateDropDown(
    availableValues: List<State>,
    onSelectedStateChanged: (State) -> Unit,
) {
    // The popup is shifted right by the horizontal screen padding so that it lines up with the
    // padded field.
    val compositionState = LocalCompositionState.current
    SkDropdown(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = screenHorizontalPadding()),
        label = stringResource(id = R.string.discipline_student_flow_state_hint),
        value = compositionState.selectedState,
        options = availableValues,
        onValueChange = onSelectedStateChanged,
        helperText = stringResource(id = R.string.discipline_student_flow_state_helper_text),
        contentOffset = DpOffset(screenHorizontalPadding(), 0.dp),
        enabled = !compositionState.dataIsProcessing,
        valueTransform = {
            it.name
        },
    )
}

/**
 * The email error flag is recomputed only when the field loses focus, not on each keystroke. Done
 * runs the same submit path as the Next button.
 */
@Suppress("LongParameterList")
@Composable
private fun ColumnScope.EmailInputField(
    emailHelperText: String,
    displayEmailError: Boolean,
    onPostLostFocus: () -> Unit,
    onValueChanged: (String) -> Unit,
    onDone: KeyboardActionScope.() -> Unit,
) {
    val compositionState = LocalCompositionState.current
    TopSectionSpacer()
    ClearableTextField(
        label = stringResource(id = R.string.email),
        value = compositionState.email,
        modifier = Modifier.padding(horizontal = screenHorizontalPadding()),
        textFieldModifier = Modifier
            .testTagRes(R.string.email)
            .fillMaxWidth()
            .onPostLostFocus(onPostLostFocus),
        enabled = !compositionState.dataIsProcessing,
        isError = displayEmailError,
        errorText = stringResource(id = R.string.email_invalid),
        helperText = emailHelperText,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = onDone),
        onValueChange = onValueChanged,
    )
    BottomSectionSpacer()
}

/**
 * Owns every form value and derives the active branch and validity from them. Values kept with
 * rememberSaveable survive configuration changes. The ones kept with remember (filtered list, date
 * validation result, selected state) are rebuilt from the incoming state instead.
 */
@Suppress("LongParameterList")
@Composable
private fun LoadedState(
    state: DisciplineStudentFlowContract.State.Loaded,
    searchDisciplineTextHasFocus: Boolean,
    paddingValues: PaddingValues,
    push: (DisciplineStudentFlowContract.Event) -> Unit,
    onSearchTextFocusChange: (Boolean) -> Unit,
    onBottomBarContent: (@Composable () -> Unit) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val notListedText = stringResource(id = R.string.discipline_not_listed)
    // The not-listed label is appended to every list of suggestions, so it stays selectable even
    // when no discipline matches the search text.
    val disciplineAdditionalItems = listOf(stringResource(id = R.string.discipline_not_listed))
    // Computed once, on first composition, from the first state's disciplines. Later changes to
    // state.disciplines do not update the set used for exact-match checks below.
    val allDisciplineItems by remember {
        mutableStateOf(state.disciplines.map { it.name } + disciplineAdditionalItems)
    }
    var selectedDisciplineName by rememberSaveable { mutableStateOf(state.selectedDisciplineName) }
    var displayedDisciplineItems by remember {
        mutableStateOf(state.disciplines.map { it.name } + disciplineAdditionalItems)
    }
    var isSearchInputDisciplineError by rememberSaveable { mutableStateOf(false) }
    var graduationDate by rememberSaveable { mutableStateOf(state.graduationDate) }
    // Seeded from the initial date; after that it is updated only in onDateChanged, never when
    // graduationDate is restored some other way.
    var dateValidationResult by remember {
        mutableStateOf(graduationDate.validateGraduationDate(state.currentDate))
    }
    // The error shows whenever the validator rejects the current text. Acceptance also requires
    // the full length: a value the validator passes but only two characters long still keeps Next
    // disabled.
    val isDateError = !dateValidationResult.isDateValid
    val isValidGraduationDate = dateValidationResult.isDateValid && graduationDate.length == GRADUATION_DATE_LENGTH
    var selectedState by remember { mutableStateOf(state.selectedState) }
    var notListedDisciplineInputText by rememberSaveable { mutableStateOf(state.notListedDisciplineInputName) }
    var emailText by rememberSaveable { mutableStateOf(state.email) }
    var displayEmailError by rememberSaveable { mutableStateOf(state.displayEmailError) }

    // List.contains is an exact, case-sensitive match, so typing "nurs" against an item "Nursing"
    // enters neither branch until the suggestion itself is picked. Both branches also require the
    // search field to be unfocused.
    val isSelectedDisciplineFlow = allDisciplineItems.contains(selectedDisciplineName) &&
        selectedDisciplineName != notListedText &&
        !searchDisciplineTextHasFocus
    val selectedDisciplineFlowFieldsAreValid = isValidGraduationDate &&
        selectedState != null &&
        isSelectedDisciplineFlow &&
        ValidationUtil.isValidEmail(emailText)
    val isNotListedDisciplineFlow = notListedText == selectedDisciplineName && !searchDisciplineTextHasFocus
    val notListedFlowFieldsAreValid = notListedDisciplineInputText.isNotEmpty() &&
        selectedState != null &&
        isNotListedDisciplineFlow &&
        ValidationUtil.isValidEmail(emailText)
    // The email field appears only once one of the two branches is active.
    val showEmail = !searchDisciplineTextHasFocus && (isSelectedDisciplineFlow || isNotListedDisciplineFlow)
    // Each branch is paired with its own validity flag, and both paths are blocked while the state
    // reports loading.
    val isNextButtonEnabled = !state.isLoading &&
        (isSelectedDisciplineFlow && selectedDisciplineFlowFieldsAreValid ||
            isNotListedDisciplineFlow && notListedFlowFieldsAreValid)

    // A new copy is made on every composition so that the provider always carries the latest
    // values. The arguments are positional, so their order must match CompositionState's
    // constructor parameters.
    var compositionState by remember { mutableStateOf(CompositionState()) }
    compositionState = compositionState.copy(
        selectedDisciplineName,
        searchDisciplineTextHasFocus,
        graduationDate,
        selectedState,
        notListedDisciplineInputText,
        emailText,
        state.isLoading,
    )

    Column(modifier = Modifier.padding(paddingValues)) {
        VerticalScrollableColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTagRes(R.id.discipline_student_flow_scrollable_column),
            showScrollBar = !searchDisciplineTextHasFocus,
        ) {
            // The header is hidden while the search field has focus.
            if (!searchDisciplineTextHasFocus) {
                FieldSpacer()
                DisciplineStateOnBoardingUI(
                    Modifier.padding(horizontal = screenHorizontalPadding()),
                    R.string.discipline_student_flow_title,
                    R.string.discipline_student_flow_message,
                )
            }
            // Read outside the provider. onNext clears focus, which through onFocusChanged resets
            // the focus flag and lets the branch fields appear.
            val focusManager = LocalFocusManager.current
            CompositionLocalProvider(LocalCompositionState provides compositionState) {
                DisciplineSearchField(
                    displayedDisciplineItems = displayedDisciplineItems,
                    isInputDisciplineError = isSearchInputDisciplineError,
                    onTextChanged = { text ->
                        selectedDisciplineName = text
                        val matchingItems = state.disciplines
                            .map { it.name }
                            .filter { it.contains(text, ignoreCase = true) }
                        displayedDisciplineItems = matchingItems + disciplineAdditionalItems
                        isSearchInputDisciplineError = text.isNotEmpty() && matchingItems.isEmpty()
                    },
                    onFocusChanged = onSearchTextFocusChange,
                    onNext = {
                        focusManager.clearFocus()
                    },
                )

                // Only one of this block and the next can render, because the two branch flags
                // cannot both be true.
                if (isSelectedDisciplineFlow) {
                    FieldSpacer()
                    DisciplineFieldsForSelectedDiscipline(
                        states = state.states,
                        isDateError = isDateError,
                        dateValidationResult = dateValidationResult,
                        onDateChanged = { date ->
                            graduationDate = date
                            dateValidationResult = date.validateGraduationDate(state.currentDate)
                        },
                        onSelectedStateChanged = {
                            selectedState = it
                        },
                    )
                }

                if (isNotListedDisciplineFlow) {
                    FieldSpacer()
                    DisciplineFieldsForNotListed(
                        states = state.states,
                        notListedDisciplineInputText = {
                            notListedDisciplineInputText = it
                        },
                        onSelectedStateChanged = {
                            selectedState = it
                        },
                    )
                }

                if (showEmail) {
                    EmailInputField(
                        emailHelperText = stringResource(
                            if (isNotListedDisciplineFlow) R.string.discipline_student_flow_email_not_listed_helper_text
                            else R.string.discipline_student_flow_email_helper_text
                        ),
                        displayEmailError = displayEmailError,
                        onPostLostFocus = {
                            displayEmailError = !ValidationUtil.isValidEmail(emailText)
                        },
                        onValueChanged = {
                            emailText = it
                        },
                        onDone = {
                            keyboardController?.hide()
                            compositionState.emitNextClickEvents(
                                selectedDisciplineFlowFieldsAreValid = selectedDisciplineFlowFieldsAreValid,
                                notListedFlowFieldsAreValid = notListedFlowFieldsAreValid,
                                push = push,
                            )
                        },
                    )
                }

                // Replaces the hoisted bottom bar on every composition, so its enabled flag and
                // click handler always use the values from this pass.
                onBottomBarContent {
                    BottomBar(
                        navPrimaryButtonEnabled = isNextButtonEnabled,
                        navPrimaryButtonOnClick = {
                            keyboardController?.hide()
                            compositionState.emitNextClickEvents(
                                selectedDisciplineFlowFieldsAreValid = selectedDisciplineFlowFieldsAreValid,
                                notListedFlowFieldsAreValid = notListedFlowFieldsAreValid,
                                push = push,
                            )
                        },
                    )
                }
            }
        }
        // Keeps a fixed gap below the scrolling column, inside the Scaffold content padding.
        ScreenBottomSpacer()
    }
}

/**
 * Shows the screen for a supplied Loaded state with no-op push and back callbacks, in both day and
 * night themes.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview(
    state: DisciplineStudentFlowContract.State.Loaded,
) {
    DisciplineStudentFlowScreen(
        state = state,
        push = {},
        onBack = {},
    )
}
