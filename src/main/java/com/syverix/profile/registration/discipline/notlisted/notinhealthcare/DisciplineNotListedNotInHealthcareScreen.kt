/*
 * Renders a full-width screen with a back toolbar, a header message and one email field, and
 * reports submission through the caller's push callback as an OnSubmitClicked event carrying the
 * typed text. The contract State supplies the initial email, the initial error flag and a loading
 * flag. After the first composition, the text and error flag live in local Compose state.
 * Submission can come from the bottom button or the keyboard's Done action, and both paths require
 * a valid email and no loading in progress. A preview renders the screen with a fixed non-loading
 * state.
 */
package com.syverix.profile.registration.discipline.notlisted.notinhealthcare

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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.registration.ui.OnboardingHeader as OnboardingHeaderMessage
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.ProgressButtonSubmit
import com.syverix.uiToolkit.extensions.sanitized
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.ValidationUtil
import com.syverix.uiToolkit.modifier.ShiftkeyGradientHeaderSize
import com.syverix.uiToolkit.modifier.defaultPadding as Spacing16
import com.syverix.uiToolkit.modifier.resourceTestTag as testTag
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as Spacer8
import com.syverix.uiToolkit.spacer.VerticalSpacer as Spacer16
import com.syverix.uiToolkit.theme.AppTheme as ShiftkeyMaterialTheme
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

/**
 * Navigation is delegated to onBack and submission to push, so this composable performs no
 * validation-driven navigation itself.
 */
@Composable
fun DisciplineNotListedNotInHealthcareScreen(
    state: DisciplineNotListedNotInHealthcareContract.State,
    onBack: () -> Unit,
    push: (DisciplineNotListedNotInHealthcareContract.Event) -> Unit,
) {
    // Seeded from state.email only on first composition; later changes to state.email are not
    // copied in, while rememberSaveable keeps the typed text across configuration changes.
    var emailText by rememberSaveable { mutableStateOf(state.email) }
    // Plain remember, so this flag starts again from state.displayEmailError whenever the
    // composition is recreated.
    var displayEmailError by remember { mutableStateOf(state.displayEmailError) }
    // Recomputed on every recomposition, and typing recomposes because emailText changes; for
    // example, loading true disables submit even for a valid address.
    val isSubmitButtonEnabled = !state.isLoading && ValidationUtil.isValidEmail(emailText)

    // May be null when no keyboard controller is available, which is why the Done handler calls
    // hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    ShiftkeyMaterialTheme {
        // Offset downward by ShiftkeyGradientHeaderSize so the scaffold starts below the gradient
        // header area.
        Scaffold(
            modifier = Modifier.padding(top = ShiftkeyGradientHeaderSize),
            topBar = {
                Toolbar(
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp,
                    navigationIcon = {
                        ToolbarBackNavigationIcon(onBack)
                    },
                )
            },
            bottomBar = {
                ProgressButtonSubmit(
                    modifier = Modifier.padding(Spacing16),
                    loading = state.isLoading,
                    enabled = isSubmitButtonEnabled,
                    onClick = {
                        push(
                            DisciplineNotListedNotInHealthcareContract.Event.OnSubmitClicked(
                                email = emailText,
                            ),
                        )
                    },
                )
            },
        ) { innerPadding ->
            VerticalScrollableColumn(modifier = Modifier.padding(horizontal = Spacing16).padding(innerPadding)) {
                Spacer8()
                OnboardingHeaderMessage(
                    title = R.string.specialty_not_listed_not_in_healthcare_title,
                    description = R.string.specialty_not_listed_not_in_healthcare_message,
                )
                Spacer16()
                // The field is locked while loading, matching the disabled button. The
                // invalid-email message appears only when displayEmailError is true, and the Done
                // action below is where that flag is set.
                ClearableTextField(
                    label = stringResource(R.string.email),
                    value = emailText,
                    enabled = !state.isLoading,
                    isError = displayEmailError,
                    errorText = stringResource(com.syverix.uiToolkit.R.string.email_invalid),
                    helperText = stringResource(R.string.specialty_not_listed_not_in_healthcare_email_helper_text),
                    modifier = Modifier.testTag(R.string.email).fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        displayEmailError = !ValidationUtil.isValidEmail(emailText)
                        if (isSubmitButtonEnabled) {
                            // The keyboard is hidden only when submission actually goes ahead;
                            // with an invalid email it stays open and the error flag is raised
                            // instead.
                            keyboardController?.hide()
                            // Sends the same event as the bottom button, so both submission paths
                            // reach push identically.
                            push(
                                DisciplineNotListedNotInHealthcareContract.Event.OnSubmitClicked(
                                    email = emailText,
                                ),
                            )
                        }
                    }),
                    onValueChange = {
                        // the error is cleared once the current text is a valid email
                        if (ValidationUtil.isValidEmail(emailText)) {
                            displayEmailError = false
                        }
                        emailText = it.sanitized()
                    },
                )

                // Bottom spacing keeps the helper or error text clear of the scroll end.
                Spacer16()
            }
        }
    }
}

/**
 * Preview code is left out of the coverage report and rendered in both day and night themes.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun Preview() {
    ShiftkeyMaterialTheme {
        // Preview callbacks do nothing, so pressing back or submit has no effect.
        DisciplineNotListedNotInHealthcareScreen(
            state = DisciplineNotListedNotInHealthcareContract.State(
                email = "jane.doe@mail.example",
                isLoading = false,
            ),
            onBack = { },
            push = {},
        )
    }
}
