/*
 * Draws the unsupported-discipline screen from the contract State and reports Done back as an
 * Event. The typed email and whether its error shows live in saveable local state, so they survive
 * recreation. Validity and the Done button's enabled flag are recomputed on each recomposition.
 * The bottom button and the keyboard's Done action share one submit lambda, which hides the
 * keyboard before sending OnDoneClick with the current email.
 */
package com.syverix.profile.registration.discipline.unsupported

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import com.syverix.profile.registration.ui.OnboardingHeader
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.ValidationUtil
import com.syverix.uiToolkit.modifier.ShiftkeyGradientHeaderSize
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.resourceTestTag
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

/**
 * Tells the user the flow cannot go on here (region or discipline not served) and takes an email
 * to be told when it can. Done sends the typed email; it is enabled only for a valid email and
 * while no request is in flight.
 */
@Composable
fun DisciplineUnsupportedScreen(
    state: DisciplineUnsupportedContract.State,
    onEvent: (DisciplineUnsupportedContract.Event) -> Unit,
    onNavigationButtonClicked: () -> Unit,
) {
    // Seeded from state.email only on first composition, so a later change to state.email does not
    // replace what the user has typed.
    var email by rememberSaveable { mutableStateOf(state.email) }
    // Only the keyboard's Done action turns this on, and typing a valid email turns it off. Typing
    // an invalid email alone therefore shows no error.
    var displayEmailError by rememberSaveable { mutableStateOf(false) }
    val isEmailValid = ValidationUtil.isValidEmail(email)
    val isDoneEnabled = !state.requestInProgress && isEmailValid
    // May be null when no software keyboard controller is available; the safe call in submit then
    // skips hiding.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Captures the email of the composition that built it, which is the text the field shows at
    // that moment.
    val submit = {
        keyboardController?.hide()
        onEvent(DisciplineUnsupportedContract.Event.OnDoneClick(email))
    }

    // The top padding leaves room for the gradient header drawn above this screen.
    Scaffold(
        modifier = Modifier.padding(top = ShiftkeyGradientHeaderSize),
        topBar = {
            Toolbar(
                backgroundColor = MaterialTheme.colors.background,
                elevation = 0.dp,
                navigationIcon = { ToolbarBackNavigationIcon(onNavigationButtonClicked) },
            )
        },
        bottomBar = {
            ProgressButton(
                modifier = Modifier.padding(defaultPadding()).fillMaxWidth(),
                text = stringResource(R.string.done),
                loading = state.requestInProgress,
                enabled = isDoneEnabled,
                onClick = submit,
            )
        },
    ) { innerPadding ->
        VerticalScrollableColumn(
            modifier = Modifier.padding(horizontal = defaultPadding()).padding(innerPadding)
        ) {
            SmallVerticalSpacer()
            // Headline and body come as string resource ids from the state, so the same screen can
            // explain different unsupported cases.
            OnboardingHeader(
                title = state.headlineTextResId,
                description = state.bodyTextResId,
            )
            VerticalSpacer()
            ClearableTextField(
                modifier = Modifier.resourceTestTag(R.string.email).fillMaxWidth(),
                label = stringResource(R.string.email),
                value = email,
                enabled = !state.requestInProgress,
                isError = displayEmailError,
                errorText = stringResource(R.string.email_invalid).takeIf { displayEmailError },
                helperText = stringResource(R.string.keep_an_eye_on_your_inbox_for_updates),
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
                singleLine = true,
                keyboardActions = KeyboardActions(onDone = {
                    displayEmailError = !isEmailValid
                    if (isDoneEnabled) submit()
                }),
                onValueChange = {
                    email = it.trim()
                    // The error shown after Done goes away as soon as the text is a valid email.
                    if (ValidationUtil.isValidEmail(email)) displayEmailError = false
                },
            )
            VerticalSpacer()
        }
    }
}

/**
 * A preview in day and night themes with a sample email; it is left out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun DisciplineUnsupportedScreenPreview() = AppTheme {
    DisciplineUnsupportedScreen(
        state = DisciplineUnsupportedContract.State(email = "jane.doe@mail.example"),
        onEvent = {},
        onNavigationButtonClicked = {},
    )
}
