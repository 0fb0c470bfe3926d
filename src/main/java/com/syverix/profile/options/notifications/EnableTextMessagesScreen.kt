/*
 * Renders the screen for enabling text messages or changing the phone number. All data comes from
 * a view-model State, and user actions go back through push. The public composable picks the
 * toolbar title from state.type. Its body shows a centered loading indicator, a retry view or the
 * loaded form. The loaded form keeps the typed number in local remembered state, seeded from the
 * saved mobile number, and validates it through the surrounding Form under PHONE_FORM_KEY. Server
 * validation and request errors arrive in the Loaded state and are merged with the local form
 * errors.
 */
package com.syverix.profile.options.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import com.syverix.coredomain.model.profile.testData.testAccount
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.options.notifications.EnableTextMessagesViewModel.Event.EnableTextMessaging
import com.syverix.profile.options.notifications.EnableTextMessagesViewModel.Event.OnNumberChange
import com.syverix.profile.options.notifications.EnableTextMessagesViewModel.Event.OnRetry
import com.syverix.profile.options.notifications.EnableTextMessagesViewModel.State
import com.syverix.uiToolkit.ErrorMessage as GeneralErrorMessage
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.validateField
import com.syverix.uiToolkit.loading.LoadingIndicator
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as stringTag
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as ButtonSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as FieldSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.bodyStyle
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Key used both to register the field with the Form and to look up server validation messages, so
 * both lookups depend on the same string.
 */
private const val PHONE_FORM_KEY = "phone"

/**
 * Holds no screen state of its own: the caller supplies the State and handles every Event pushed
 * from here.
 */
@Composable
fun EnableTextMessagesScreen(
    state: EnableTextMessagesViewModel.State,
    onToolbarBackButtonClick: () -> Unit,
    push: (EnableTextMessagesViewModel.Event) -> Unit,
) {
    AppTheme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(
                        when (state.type) {
                            EnableTextMessagesType.ENABLING -> R.string.enable_text_messages
                            EnableTextMessagesType.UPDATING -> R.string.update_phone_number
                        }
                    ),
                    navigationIcon = {
                        IconButton(onClick = onToolbarBackButtonClick) {
                            BackNavigationIcon()
                        }
                    },
                )
            },
            backgroundColor = MaterialTheme.colors.background,
        ) {
            // A State subtype other than the three matched leaves the scaffold body empty while
            // the toolbar still shows.
            when (state) {
                is State.Loading -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        LoadingIndicator()
                    }
                }

                is State.LoadingFailed -> {
                    // Retry only pushes OnRetry; what gets reloaded is decided by whoever handles
                    // the event.
                    TryAgainErrorView(onRetry = { push(OnRetry) })
                }

                is State.Loaded -> {
                    EnableTextMessagesContentLoaded(
                        state = state,
                        push = push,
                    )
                }

                else -> {
                    // no-op
                }
            }
        }
    }
}

/**
 * Shows the loaded form in ENABLING mode with a test account, no notification settings and
 * callbacks that do nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun EnableTextMessagesScreenPreview() {
    EnableTextMessagesScreen(
        state = State.Loaded(
            type = EnableTextMessagesType.ENABLING,
            account = testAccount(),
            notificationSettings = emptyList(),
        ),
        onToolbarBackButtonClick = {},
        push = {},
    )
}

/**
 * Draws the phone form for a Loaded state. The typed text stays local until submit, when it is
 * sent inside EnableTextMessaging.
 */
@Composable
private fun EnableTextMessagesContentLoaded(
    state: EnableTextMessagesViewModel.State.Loaded,
    push: (EnableTextMessagesViewModel.Event) -> Unit,
) {
    Form {
        val currentPhoneNumber = state.account.mobileNumber
        // remember has no keys, so the saved number seeds the field only on first composition, and
        // a null number starts as an empty string. Example: in UPDATING with a saved number of
        // 5551234, leaving the text unchanged keeps the send button disabled. In ENABLING the same
        // text enables it.
        var phone by remember { mutableStateOf(currentPhoneNumber.orEmpty()) }
        // Registers the current text with the form on every recomposition so that isValid,
        // hasError and getError below reflect the latest input.
        validateField(PHONE_FORM_KEY, phone)

        // Submitting is allowed for a valid, non-empty number that differs from the saved one,
        // or always when text messages are being enabled.
        val sendButtonEnabled =
            phone.isNotEmpty() && isValid() &&
                (currentPhoneNumber != phone || state.type == EnableTextMessagesType.ENABLING)

        val scrollState = rememberScrollState()
        // May be null when no software keyboard controller is available, hence the safe calls
        // below.
        val keyboardController = LocalSoftwareKeyboardController.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(defaultPadding())
        ) {
            // In UPDATING mode a bold update notice with a trailing space comes before the general
            // info text. ENABLING shows only the info text.
            val updateInfoText = buildAnnotatedString {
                if (state.type == EnableTextMessagesType.UPDATING) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.update_phone_number_info) + " ")
                    }
                }

                append(stringResource(R.string.text_messages_info))
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = defaultPadding()),
                text = updateInfoText,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.bodyStyle(),
            )

            // A general request failure appears above the field, separated from it by a section
            // spacer.
            if (state.isGeneralRequestError) {
                GeneralErrorMessage(modifier = Modifier.fillMaxWidth())
                SectionSpacer()
            }

            // Server validation messages for the phone key come first. If that lookup gives null,
            // the state's string resource id is resolved instead. When neither exists, the result
            // is null and only local form errors can show.
            val phoneValidationMessage = state.phoneNumberValidationError
                ?.findMessages(PHONE_FORM_KEY)
                ?: state.phoneNumberErrorMessage?.let { stringResource(id = it) }

            // For the error text, the local form error is preferred over the server message. Each
            // edit updates the local text and pushes OnNumberChange, which carries no text, so the
            // view model learns the number only on submit.
            ClearableTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                value = phone,
                keyboardType = KeyboardType.Number,
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                ),
                onValueChange = {
                    phone = it
                    push(OnNumberChange)
                },
                label = stringResource(R.string.phone_number),
                // Errors show only while no request runs.
                isError = (hasError(PHONE_FORM_KEY) || phoneValidationMessage != null) && !state.requestInProgress,
                errorText = getError(PHONE_FORM_KEY) ?: phoneValidationMessage,
            )

            // A regular and a large spacer are stacked to leave the gap between the field and the
            // button.
            FieldSpacer()
            ButtonSpacer()

            val buttonText = when (state.type) {
                EnableTextMessagesType.ENABLING -> R.string.enable_text_messages
                EnableTextMessagesType.UPDATING -> R.string.update_phone_number
            }

            // The test tag always uses the enable_text_messages resource, even when the label
            // reads as updating. The button shows progress while requestInProgress is set. A click
            // hides the keyboard first, then pushes the current local text.
            ProgressButton(
                modifier = Modifier
                    .stringTag(R.string.enable_text_messages)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(buttonText),
                loading = state.requestInProgress,
                enabled = sendButtonEnabled,
                onClick = {
                    keyboardController?.hide()
                    push(
                        EnableTextMessaging(phone)
                    )
                },
            )
        }
    }
}
