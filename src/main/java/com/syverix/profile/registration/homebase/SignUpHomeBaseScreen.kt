/*
 * Collects a user's zip code during sign-up and decides which of three screens to show from flags
 * in SignUpHomeBaseContract.State. SignUpHomeBaseScreen owns the typed zip code as saveable local
 * state and passes it down with a setter. The form writes edits back through that setter and also
 * pushes events, so the text on screen and the events sent out stay in step. All user intent
 * leaves through the single push callback, and several actions first hide the keyboard and clear
 * focus through a shared helper.
 */
package com.syverix.profile.registration.homebase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.testData.addressSuggestionTestData
import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.registration.homebase.notinarea.NotInAreaScreen
import com.syverix.profile.registration.homebase.notinarea.WeWillKeepYouPostedScreen
import com.syverix.profile.registration.ui.OnboardingHeader as OnboardingUI
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.FormScope
import com.syverix.uiToolkit.form.validateField
import com.syverix.uiToolkit.list.AddressSuggestionList
import com.syverix.uiToolkit.modifier.defaultPadding as screenPadding
import com.syverix.uiToolkit.modifier.defaultPadding as topPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as largeVerticalSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as verticalSpacer
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.toolbar.CloseToolBarActionIcon as CloseToolbarActionIcon
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Lays out the entry form as a header, the zip field with its suggestions, and a Next button at
 * the bottom. The caller owns zipCode, and this composable only writes to it through
 * onZipCodeChanged, while state supplies the enabled, progress and suggestion flags.
 */
@Composable
private fun SignUpHomeBase(
    onCloseClick: () -> Unit,
    state: SignUpHomeBaseContract.State,
    zipCode: String,
    push: (SignUpHomeBaseContract.Event) -> Unit,
    onZipCodeChanged: (String) -> Unit,
) {
    Theme {
        Scaffold(
            content = {
                val keyboardController = LocalSoftwareKeyboardController.current
                val focusManager = LocalFocusManager.current

                Column {
                    OnboardingUI(
                        modifier = Modifier.padding(horizontal = screenPadding()),
                        title = R.string.home_base,
                        description = R.string.home_base_description,
                    )
                    verticalSpacer()

                    Form {
                        // weight(1f) gives the field area all the height left over in the column,
                        // so the Next button is pushed to the bottom whatever the suggestion list
                        // holds.
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            HomeBase(
                                state = state,
                                enabled = state.isEnabled,
                                zipCode = zipCode,
                                showSuggestions = state.showSuggestions,
                                suggestions = state.addressSuggestions,
                                onZipCodeChanged = onZipCodeChanged,
                                push = push
                            )
                        }

                        // The same resource id names the button text and, through toString, serves
                        // as its test tag, so the tag is the id's decimal number rather than the
                        // translated text.
                        val next = R.string.next
                        // isValid() comes from the Form scope and gates the button on the field
                        // validated in HomeBase. On click, the keyboard is hidden and focus
                        // cleared before the submit event carries the current local zipCode.
                        ProgressButton(
                            modifier = Modifier
                                .padding(screenPadding())
                                .fillMaxWidth(),
                            text = stringResource(next),
                            loading = state.inProgress,
                            enabled = isValid(),
                            testTag = next.toString(),
                            onClick = {
                                dismissKeyboardAndFocus(
                                    keyboardController,
                                    focusManager
                                )

                                push(
                                    SignUpHomeBaseContract.Event.OnZipCodeSubmitted(
                                        zipCode = zipCode
                                    )
                                )
                            }
                        )
                    }
                }
            },
            modifier = Modifier.padding(top = topPadding()),
            topBar = {
                Toolbar(
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp,
                    actions = {
                        CloseToolbarActionIcon(
                            onClose = onCloseClick
                        )
                    }
                )
            }
        )
    }
}

/**
 * Renders the zip field and, when the state asks for it, a list of address suggestions. Error
 * display merges the form's own validation for Field.ZIP with a message carried in state.
 */
@Composable
private fun FormScope.HomeBase(
    state: SignUpHomeBaseContract.State,
    enabled: Boolean,
    zipCode: String,
    showSuggestions: Boolean,
    suggestions: List<AddressSuggestion>?,
    onZipCodeChanged: (String) -> Unit,
    push: (SignUpHomeBaseContract.Event) -> Unit
) {
    val field = Field.ZIP

    // Registers the current text under Field.ZIP, the key that hasError, getError and clearError
    // below use to look up the same field.
    validateField(field, zipCode)

    val validationMessage = state.validationException?.validationMessage
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // While this is composed, a back press only hides the keyboard and clears focus. It is
    // consumed here and does not leave the screen.
    BackHandler {
        dismissKeyboardAndFocus(keyboardController, focusManager)
    }

    // A blank state message does not count as an error. For example, a message of "   " with no
    // form error leaves isError false.
    val isError: Boolean = hasError(field) ||
            (validationMessage?.isNotBlank() == true)
    // A local validation message takes priority. The state message is used only when local
    // validation reports none, and the field is labelled "Zip code" when neither exists.
    val label = getError(field)
        ?: validationMessage
    val keyboardType = KeyboardType.Number

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        verticalSpacer()
        // Each edit updates the local text, pushes OnZipCodeChanged with the field name as
        // validationKey, and then clears the field's form error, so an old error is not shown
        // against new text. onClear only pushes an analytics event.
        ClearableTextField(
            modifier = Modifier.padding(horizontal = screenPadding()),
            value = zipCode,
            label = label ?: stringResource(R.string.zip_code),
            isError = isError,
            enabled = enabled,
            keyboardType = keyboardType,
            keyboardActions = KeyboardActions(
                onDone = {
                    dismissKeyboardAndFocus(keyboardController, focusManager)
                }),
            onValueChange = {
                onZipCodeChanged(it)
                push(
                    SignUpHomeBaseContract.Event.OnZipCodeChanged(
                        value = it,
                        validationKey = field.fieldName
                    )
                )
                clearError(field)
            },
            onClear = {
                push(SignUpHomeBaseContract.Event.Analytics(event = AnalyticsEvent.SignUp.SignUpHomeBaseValueSet))
            })

        verticalSpacer()
        // Suggestions appear only when state.showSuggestions is set. A null list passes through
        // let as null, without mapping.
        if (showSuggestions) {
            VerticalScrollableColumn {
                // Picking a suggestion writes its zip code, or an empty string when it has none,
                // into the local text and pushes the suggestion mapped back to the domain model.
                // Unlike typing, it pushes no OnZipCodeChanged event and clears no form error.
                AddressSuggestionList(
                    searchQuery = zipCode,
                    addressSuggestions = suggestions?.let { CoreAddressUiMapper.toUi(it) },
                    onSuggestionClick = {
                        onZipCodeChanged(it.zipCode.orEmpty())
                        push(
                            SignUpHomeBaseContract.Event.OnAddressSuggestionClicked(
                                suggestion = CoreAddressUiMapper.mapToDomain(it)
                            )
                        )
                        dismissKeyboardAndFocus(keyboardController, focusManager)
                    }
                )
            }
        }

        largeVerticalSpacer()
    }
}

/**
 * Hides the soft keyboard when a controller is present and always clears focus. A null controller
 * skips only the hide step.
 */
private fun dismissKeyboardAndFocus(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    keyboardController?.hide()
    focusManager.clearFocus()
}

/**
 * Public entry point. It picks one of three screens from state flags and keeps the typed zip code
 * above that choice.
 */
@Composable
fun SignUpHomeBaseScreen(
    state: SignUpHomeBaseContract.State,
    push: (SignUpHomeBaseContract.Event) -> Unit,
    onCloseClick: () -> Unit,
) {
    // The text lives here, above the screen switch, so it survives moving to the other screens and
    // back for as long as this composable stays in the tree. rememberSaveable also restores it
    // after configuration changes and saved-state restoration. It starts empty.
    var zipCode: String by rememberSaveable { mutableStateOf("") }

    when {
        // The branches are checked in order, so when both displayWeWillKeepYouPosted and
        // displayHomeBaseNotSupported are true, the keep-posted screen wins.
        state.displayWeWillKeepYouPosted -> {
            WeWillKeepYouPostedScreen(
                onExploreShiftsClick = { push(SignUpHomeBaseContract.Event.OnExploreShiftsClicked) },
                onCloseClick = onCloseClick,
            )
        }

        // The "be the first to know" action sends the zip code that is still held locally, even
        // though the form itself is not on screen.
        state.displayHomeBaseNotSupported -> {
            // Closing from this screen pushes a dismissal analytics event before calling
            // onCloseClick. The other two branches pass onCloseClick on directly.
            NotInAreaScreen(
                onBeTheFirstToKnowClick = {
                    push(
                        SignUpHomeBaseContract.Event.OnBeTheFirstToKnowClicked(
                            zipCode = zipCode,
                        )
                    )
                },
                onTryAnotherZipClick = {
                    push(SignUpHomeBaseContract.Event.OnTryAnotherZipClicked)
                },
                onCloseClick = {
                    push(SignUpHomeBaseContract.Event.Analytics(event = AnalyticsEvent.SignUp.SignUpNotInAreaDismissed))
                    onCloseClick()
                },
            )
        }

        else -> {
            // This is the default branch when neither flag is set. The setter lambda is the only
            // place the local zipCode is written.
            SignUpHomeBase(
                onCloseClick = onCloseClick,
                state = state,
                zipCode = zipCode,
                push = push,
                onZipCodeChanged = { zipCode = it }
            )
        }
    }
}

/**
 * Preview of the form with sample address suggestions placed in state, rendered in day and night
 * variants.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun SignUpHomeBaseScreenPreview() {
    SignUpHomeBaseScreen(
        state = SignUpHomeBaseContract.State(
            addressSuggestions = addressSuggestionTestData(),
        ),
        push = {},
        onCloseClick = {},
    )
}

/**
 * Preview that supplies a ValidationException in state, so the field takes its error path from the
 * state message rather than from form validation.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ErrorSignUpHomeBasePreview() {
    SignUpHomeBaseScreen(
        state = SignUpHomeBaseContract.State(
            validationException = ValidationException("Some error from backend"),
        ),
        push = {},
        onCloseClick = {},
    )
}
