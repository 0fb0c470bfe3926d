/*
 * Renders the registration step where a healthcare professional whose discipline is not listed
 * types the discipline, picks a US state and enters an email. The public screen maps the
 * contract's Loading, Error and Loaded states to a full-screen spinner, a retry view, or the form,
 * and sends every user action out through push. The form keeps its edits in local state seeded
 * from Loaded and works out from them whether submitting is allowed. It hands its submit button up
 * to the Scaffold's bottom bar through a callback that overwrites the shared bottomBarContent
 * state. The keyboard Done action and the button both emit the same OnSubmitClicked event.
 */
package com.syverix.profile.registration.discipline.notlisted.healthcareprofessional

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.syverix.coredomain.model.common.testData.testSpecialty
import com.syverix.coredomain.model.common.testData.testState
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.registration.ui.OnboardingHeader
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.SkDropdown
import com.syverix.uiToolkit.button.ProgressButtonSubmit
import com.syverix.uiToolkit.extensions.sanitized
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.ValidationUtil
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView as SkErrorMessage
import com.syverix.uiToolkit.modifier.onFocusLost
import com.syverix.uiToolkit.modifier.defaultPadding as screenEdgePadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTagRes
import com.syverix.uiToolkit.modifier.defaultPadding as toolbarTopPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as HeaderSpacer
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

@Composable
fun DisciplineHealthcareProfessionalScreen(
    state: DisciplineHealthcareProfessionalContract.State,
    onBack: () -> Unit,
    push: (DisciplineHealthcareProfessionalContract.Event) -> Unit
) {

    // Holds the bottom bar as a composable lambda; it starts empty, so no bottom bar shows until
    // StateLoaded supplies one, and being remembered, whatever was last set stays in place across
    // recompositions even when state is no longer Loaded.
    var bottomBarContent by remember { mutableStateOf<@Composable () -> Unit>({ }) }

    SkTheme {
        // The toolbar has zero elevation, uses the background colour and a back icon wired to
        // onBack, and innerPadding from the Scaffold is passed on so the form is not hidden under
        // the top or bottom bar.
        Scaffold(
            topBar = {
                Toolbar(
                    modifier = Modifier
                        .padding(top = toolbarTopPadding()),
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp,
                    navigationIcon = {
                        ToolbarBackNavigationIcon(onBack)
                    }
                )
            },
            bottomBar = {
                bottomBarContent()
            },
            content = { innerPadding ->
                when (state) {
                    is DisciplineHealthcareProfessionalContract.State.Loading -> {
                        SkLoadingFullContent()
                    }

                    is DisciplineHealthcareProfessionalContract.State.Error -> {
                        // Retrying pushes OnInit, the same event that starts the initial load, so
                        // recovery from an error reruns loading rather than submitting anything.
                        SkErrorMessage(
                            onRetry = { push(DisciplineHealthcareProfessionalContract.Event.OnInit) }
                        )
                    }

                    is DisciplineHealthcareProfessionalContract.State.Loaded -> {
                        // Assigning to bottomBarContent here makes the Scaffold's bottomBar slot
                        // recompose with the button StateLoaded provides.
                        StateLoaded(
                            loaded = state,
                            push = push,
                            innerPadding = innerPadding,
                            onBottomBarContent = { composable ->
                                bottomBarContent = composable
                            }
                        )
                    }
                }

            }
        )
    }
}

/**
 * Draws the form for the Loaded state; local edits live in remembered state, and loaded only seeds
 * them on first composition, so later changes to loaded.discipline, email or selectedState do not
 * overwrite what the user typed, while loaded.isLoading is read fresh each time to disable input.
 */
@Composable
private fun StateLoaded(
    loaded: DisciplineHealthcareProfessionalContract.State.Loaded,
    push: (DisciplineHealthcareProfessionalContract.Event) -> Unit,
    innerPadding: PaddingValues,
    onBottomBarContent: (@Composable () -> Unit) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    var discipline by rememberSaveable { mutableStateOf(loaded.discipline) }
    // Unlike discipline and email, the selected state uses plain remember, so it is not restored
    // after activity recreation and falls back to loaded.selectedState.
    var selectedState by remember { mutableStateOf(loaded.selectedState) }
    var emailText by rememberSaveable { mutableStateOf(loaded.email) }

    // Recomputed on every recomposition; for example discipline "Nurse", a chosen state and a
    // valid email enable submit, but a whitespace-only discipline, no state, or loaded.isLoading
    // true disables it.
    val isSubmitButtonEnabled = !loaded.isLoading && discipline.isNotBlank() &&
            selectedState != null &&
            ValidationUtil.isValidEmail(emailText)
    // Decides whether the email field shows its error; it is set on focus loss and on Done, and
    // cleared while typing, so errors do not appear before the user leaves the field.
    var displayEmailError by rememberSaveable { mutableStateOf(loaded.displayEmailError) }

    //Modifiers
    val clickableModifierComponent = Modifier
        .padding(horizontal = screenEdgePadding())
        .padding(innerPadding)
        .fillMaxSize()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) {
            // Tapping anywhere outside the fields clears focus, which also fires the email field's
            // onFocusLost check; indication = null means the tap shows no ripple.
            focusManager.clearFocus()
        }

    VerticalScrollableColumn(
        modifier = clickableModifierComponent,
    ) {
        SectionSpacer()

        OnboardingHeader(
            title = R.string.discipline_healthcare_professional_title,
            description = R.string.discipline_healthcare_professional_description
        )

        HeaderSpacer()

        // The discipline field only edits local state; its Next IME action is given no custom
        // handler here.
        ClearableTextField(
            modifier = Modifier.fillMaxWidth(),
            textFieldModifier = Modifier.testTagRes(R.string.discipline_healthcare_professional_text_hint),
            label = stringResource(R.string.discipline_healthcare_professional_text_hint),
            value = discipline,
            onValueChange = { discipline = it },
            helperText = stringResource(R.string.discipline_healthcare_professional_helper_text),
            enabled = !loaded.isLoading,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next
            )
        )

        SectionSpacer()

        // Options come straight from loaded.availableUSStates and each is shown by its name;
        // choosing one only updates local selectedState.
        SkDropdown(
            modifier = Modifier
                .fillMaxWidth(),
            label = stringResource(R.string.discipline_student_flow_state_hint),
            value = selectedState,
            options = loaded.availableUSStates,
            onValueChange = { selectedState = it },
            helperText = stringResource(R.string.discipline_student_flow_state_helper_text),
            contentOffset = DpOffset(0.dp, 0.dp),
            enabled = !loaded.isLoading,
            valueTransform = { it.name }
        )

        ItemSpacer()

        ClearableTextField(
            label = stringResource(R.string.email),
            value = emailText,
            textFieldModifier = Modifier
                .testTagRes(R.string.email)
                .onFocusLost {
                    // Validation on focus loss lets the user finish typing before an invalid
                    // address is flagged.
                    displayEmailError = !ValidationUtil.isValidEmail(emailText)
                }
                .fillMaxWidth(),
            isError = displayEmailError,
            errorText = stringResource(com.syverix.uiToolkit.R.string.email_invalid),
            helperText = stringResource(R.string.specialty_not_listed_healthcare_professional_email_helper_text),
            onValueChange = {
                // Hides the error once the address typed so far is valid
                if (ValidationUtil.isValidEmail(emailText)) {
                    // The check reads emailText before the new text is stored, so it tests the
                    // previous value: the error clears on the keystroke after the stored address
                    // first passes ValidationUtil.isValidEmail.
                    displayEmailError = false
                }
                emailText = it.sanitized()
            },
            keyboardActions = KeyboardActions(
                onDone = {
                    displayEmailError = !ValidationUtil.isValidEmail(emailText)
                    if (isSubmitButtonEnabled) {
                        // Done always refreshes the error flag first, then submits only if
                        // isSubmitButtonEnabled, which was computed in this composition from the
                        // current discipline, state and email.
                        keyboardController?.hide()
                        // The enabled check already requires a non-null state; let still supplies
                        // a non-null value, since a delegated var cannot be smart-cast.
                        selectedState?.let { currentState ->
                            push(
                                DisciplineHealthcareProfessionalContract.Event.OnSubmitClicked(
                                    discipline,
                                    currentState,
                                    emailText
                                )
                            )
                        }
                    }
                }
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Email
            ),
            enabled = !loaded.isLoading
        )
    }

    // The submit button is placed in the screen's bottom bar
    onBottomBarContent {
        // This lambda is passed up on every recomposition of StateLoaded, so the bottom bar always
        // captures the latest discipline, state, email and enabled flag; loading shows the
        // button's progress while a submit is in flight.
        ProgressButtonSubmit(
            modifier = Modifier.padding(screenEdgePadding()),
            loading = loaded.isLoading,
            enabled = isSubmitButtonEnabled,
            onClick = {
                keyboardController?.hide()
                selectedState?.let { currentState ->
                    push(
                        DisciplineHealthcareProfessionalContract.Event.OnSubmitClicked(
                            discipline,
                            currentState,
                            emailText
                        )
                    )
                }
            }
        )
    }
}

/**
 * Preview showing the Loaded form filled from test data, with callbacks that do nothing.
 */
@DayAndNightPreview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun Preview() {
    DisciplineHealthcareProfessionalScreen(
        state = DisciplineHealthcareProfessionalContract.State.Loaded(
            discipline = testSpecialty().displayName,
            selectedState = testState(),
            email = "test@mail.example"
        ),
        onBack = { },
        push = { }
    )
}
