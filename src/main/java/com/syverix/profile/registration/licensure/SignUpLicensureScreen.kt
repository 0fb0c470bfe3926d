/*
 * Renders the licensure step of sign-up, which has a date-of-birth field, a social security number
 * field and a submit button. One State object drives the whole screen, and user actions go outward
 * as Event objects through push. Field edits carry a validation key built from Field.DOB or
 * Field.SSN, and the same keys look up each field's messages in state.validation, so the event
 * side and the display side must use matching names. While state.inProgress is true, both fields
 * are disabled and the button shows loading. Close, link and help taps bypass push and go straight
 * to their own callbacks.
 */
package com.syverix.profile.registration.licensure

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.registration.licensure.SignUpLicensureContract.Event
import com.syverix.profile.registration.licensure.SignUpLicensureContract.State
import com.syverix.profile.registration.ui.OnboardingHeader
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.BirthDateField
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.SocialSecurityNumberField
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.navigationBarsPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as withTestTag
import com.syverix.uiToolkit.scroll.NestedScrollableSurface
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as spacerBottom
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as spacerExtraLarge
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as spacerLarge
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as spacerSmall
import com.syverix.uiToolkit.text.AnnotatedTextContent
import com.syverix.uiToolkit.text.annotatedStringResource
import com.syverix.uiToolkit.theme.AppTheme as ShiftKeyTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.toolbar.CloseToolBarActionIcon as CloseToolbarActionIcon
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Stateless screen that keeps nothing of its own and redraws from whatever State the caller
 * passes. A user's edit only becomes visible after the owner of push turns the event into a new
 * State. Analytics goes through push as Event.Analytics instead of being sent from here.
 * onLinkClick receives the String that SocialSecurityNumberField passes to its own link callback.
 * onHelpClick is wired only to the notice about an SSN that is already taken.
 */
@Composable
fun SignUpLicensureScreen(
    state: State,
    push: (Event) -> Unit,
    onCloseClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onHelpClick: () -> Unit,
) {

    // Everything below is drawn inside the app theme, so MaterialTheme colors and the skBody
    // typography resolve to that theme's values.
    ShiftKeyTheme {
        // The top padding comes from navigationBarsPadding(). The toolbar has zero elevation, uses
        // the theme's background colour and offers a close action only. The two per-field messages
        // are looked up with a safe call, so a null state.validation leaves both as null.
        Scaffold(
            modifier = Modifier.padding(top = navigationBarsPadding()),
            topBar = {
                Toolbar(
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp,
                    actions = {
                        CloseToolbarActionIcon(onCloseClick)
                    },
                )
            },
            content = {

                val dobValidationMessage = state.validation
                    ?.findMessages(Field.DOB.fieldName())

                val ssnValidationMessage = state.validation
                    ?.findMessages(Field.SSN.fieldName())

                Form(state) {
                    // Read once here so that both the keyboard's Done action and the submit click
                    // can hide the soft keyboard. The value is nullable, which is why both uses go
                    // through safe calls.
                    val keyboardController = LocalSoftwareKeyboardController.current
                    // Wraps the scrolling column in the nested-scroll surface; the column carries
                    // a test tag and fills the available space.
                    NestedScrollableSurface {
                        // Children are placed top to bottom in this order: header, general
                        // validation message, birth date, SSN, taken-SSN notice, unknown-error
                        // message and submit button, with spacers between them. The date message
                        // is given as errorText and the SSN message as additionalErrorText. The
                        // submit button's enabled flag comes from isValid() rather than from any
                        // State field. On click, the button hides the keyboard first and then
                        // pushes Event.OnSubmitClick.
                        VerticalScrollableColumn(
                            modifier = Modifier
                                .withTestTag(R.id.sing_up_licensure_screen_scrollable_column)
                                .fillMaxSize(),
                            content = {

                                OnboardingHeader(
                                    modifier = Modifier.padding(horizontal = defaultPadding()),
                                    title = R.string.licensure_info,
                                    description = R.string.licensure_description_hint
                                )

                                spacerSmall()

                                val validationMessage = state.validationMessage.orEmpty()
                                if (validationMessage.isNotBlank()) {
                                    // Shown only when state.validationMessage contains
                                    // non-whitespace text. A null message is turned into an empty
                                    // string first, so null, empty and blank values all hide it.
                                    // This is separate from the per-field messages, which appear
                                    // under their own fields.
                                    ErrorMessage(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .padding(defaultPadding()),
                                        error = validationMessage,
                                    )
                                }

                                spacerSmall()

                                BirthDateField(
                                    modifier = Modifier.padding(horizontal = defaultPadding()),
                                    value = state.birthDate,
                                    errorText = dobValidationMessage,
                                    enabled = !state.inProgress,
                                    onValueChange = {
                                        push(
                                            Event.OnBirthDateChanged(
                                                value = it,
                                                validationKey = Field.DOB.fieldName()
                                            )
                                        )
                                    },
                                    onFocus = {
                                        push(
                                            Event.Analytics(
                                                event = AnalyticsEvent.RegistrationStepThree.RegistrationLicensureDOBFieldSet
                                            )
                                        )
                                    }
                                )

                                spacerLarge()

                                SocialSecurityNumberField(
                                    modifier = Modifier.padding(horizontal = defaultPadding()),
                                    value = state.socialSecurityNumber,
                                    additionalErrorText = ssnValidationMessage,
                                    enabled = !state.inProgress,
                                    imeAction = ImeAction.Done,
                                    keyboardActions = KeyboardActions(
                                        onDone = {
                                            keyboardController?.hide()
                                        }
                                    ),
                                    onLinkClick = { onLinkClick(it) },
                                    onValueChanged = {
                                        push(
                                            Event.OnSocialSecurityNumberChanged(
                                                value = it,
                                                validationKey = Field.SSN.fieldName()
                                            )
                                        )
                                    },
                                    onFinishTyping = {
                                        push(
                                            Event.Analytics(
                                                event = AnalyticsEvent.RegistrationStepThree.RegistrationLicensureSSNFieldSet
                                            )
                                        )
                                    }
                                )

                                spacerSmall()

                                if (state.ssnAlreadyTaken) {
                                    // Appears only while state.ssnAlreadyTaken is true. The text
                                    // comes from an annotated string resource styled as skBody in
                                    // the onSurface colour, and a click on it calls onHelpClick.
                                    AnnotatedTextContent(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .padding(defaultPadding()),
                                        text = annotatedStringResource(R.string.ssn_is_associated_with_another_user),
                                        style = MaterialTheme.typography.skBody.copy(
                                            color = MaterialTheme.colors.onSurface
                                        ),
                                        onClick = onHelpClick
                                    )
                                }

                                if (state.isUnknownError) {
                                    // Shown whenever state.isUnknownError is true. This check is
                                    // independent of the taken-SSN check above, so both can appear
                                    // together.
                                    ErrorMessage(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .padding(defaultPadding()),
                                    )
                                }

                                spacerExtraLarge()

                                ProgressButton(
                                    modifier = Modifier
                                        .withTestTag(R.string.submit)
                                        .fillMaxWidth()
                                        .padding(horizontal = defaultPadding()),
                                    text = stringResource(R.string.submit),
                                    loading = state.inProgress,
                                    enabled = isValid(),
                                    onClick = {
                                        keyboardController?.hide()
                                        push(Event.OnSubmitClick)
                                    },
                                )

                                spacerBottom()
                            },
                        )
                    }
                }
            },
        )
    }
}

/**
 * Design-time preview of the screen. The ExcludeFromJacocoGeneratedReport annotation keeps it out
 * of coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun SignUpLicensureScreenPreview() {
    // Built with State() and its default constructor values, so the preview shows whatever those
    // defaults produce. Every callback ignores its input, so interacting with the preview changes
    // nothing.
    SignUpLicensureScreen(
        state = State(),
        push = {},
        onCloseClick = {},
        onLinkClick = {},
        onHelpClick = {}
    )
}
