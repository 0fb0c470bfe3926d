/*
 * Shows the mailing-address editing screen for a view-model form state: a progress bar while
 * loading, a retry view on error, and an editable address form once loaded. The loaded form keeps
 * the user's edits in local Compose state seeded from state.form. It reports street input, street
 * focus, suggestion picks and saves to the view model as events through push, and reads
 * suggestions, request progress and failure back from the next state it receives. Both the system
 * back gesture and the toolbar back icon go through one handler, which asks whether to save when a
 * savable change exists and otherwise leaves. The loading and error variants reuse the same
 * toolbar without a save action.
 */
package com.syverix.profile.options.personal.address

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.address.AddressFormArgs
import com.syverix.uiToolkit.form.address.AddressWithSuggestionForm
import com.syverix.uiToolkit.form.address.model.AddressUi
import com.syverix.uiToolkit.form.address.model.StateUi
import com.syverix.uiToolkit.loading.LinearProgressIndicator
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding as contentPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.VerticalSpacer as verticalSpacer
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Routes each FormState variant to its own content; the retry action on the error view sends
 * OnInit to the view model.
 */
@Composable
internal fun UpdateMailingAddressScreen(
    state: UpdateMailingAddressViewModel.FormState,
    navigateBack: () -> Unit,
    push: (UpdateMailingAddressViewModel.Event) -> Unit,
    explanatoryText: String? = null,
) {
    AppTheme {
        when (state) {
            is UpdateMailingAddressViewModel.FormState.Loading -> MailingAddressLoadingContent(navigateBack)
            is UpdateMailingAddressViewModel.FormState.Error -> MailingAddressErrorContent(navigateBack) {
                push(UpdateMailingAddressViewModel.Event.OnInit)
            }
            is UpdateMailingAddressViewModel.FormState.Loaded -> UpdateMailingAddressContent(state, navigateBack, push, explanatoryText)
        }
    }
}

@Composable
private fun UpdateMailingAddressContent(
    state: UpdateMailingAddressViewModel.FormState.Loaded,
    navigateBack: () -> Unit,
    push: (UpdateMailingAddressViewModel.Event) -> Unit,
    explanatoryText: String?,
) {
    // remember has no key, so this is seeded from state.form only when the loaded content enters
    // composition; later Loaded states keep the user's edits instead of overwriting them.
    var addressUi by remember { mutableStateOf(state.form) }

    // isValid() used below is resolved from the receiver this Form block provides for addressUi.
    Form(addressUi) {
        // Set only by onBack and cleared when the dialog is confirmed.
        var displaySaveDialog by remember { mutableStateOf(false) }
        // Saving is offered only for a valid, complete and changed address while nothing else is going on
        val displaySaveButton = isValid() && addressUi.isComplete && !state.isRequestInProgress &&
                !state.isShowSuggestions && state.initialData != addressUi
        // For example, after the city is edited on a valid, complete address with no request or
        // suggestions open, back shows the dialog instead of leaving; with no change it navigates
        // back at once.
        val onBack: () -> Unit = {
            if (displaySaveButton) {
                displaySaveDialog = true
            } else {
                navigateBack()
            }
        }

        // Enabled unconditionally so the system back gesture takes the same save-or-leave path as
        // the toolbar icon.
        BackHandler(true, onBack)

        Scaffold(
            topBar = {
                UpdateMailingAddressToolbar(onBackClicked = onBack) {
                    if (displaySaveButton) {
                        // The save event carries the local addressUi, the edited copy, not
                        // state.form.
                        TextButton(
                            onClick = { push(UpdateMailingAddressViewModel.Event.OnSaveClick(addressUi)) },
                            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.onPrimary)
                        ) {
                            Text(
                                text = stringResource(R.string.save)
                            )
                        }
                    }
                }
            },
            backgroundColor = MaterialTheme.colors.background
        ) {
            // Drawn above the scrolling column while a request runs; the form fields are disabled
            // through the enabled flag below.
            if (state.isRequestInProgress) LinearProgressIndicator()

            // Scrolling is turned off while the suggestion list is shown.
            VerticalScrollableColumn(
                modifier = Modifier
                    .padding(horizontal = contentPadding()),
                isScrollEnabled = !state.isShowSuggestions
            ) {
                verticalSpacer()

                // The failure message appears above the form, which stays editable so the user can
                // change the address and save again.
                if (state.isRequestFailed) {
                    ErrorMessage(modifier = Modifier.fillMaxWidth())

                    verticalSpacer()
                }

                // Why the address is asked for, when the screen was opened for a purpose (the pay card's mailing).
                explanatoryText?.let {
                    Text(text = it, style = MaterialTheme.typography.skBody)
                    verticalSpacer()
                }

                // Field edits only update addressUi locally through onViewUpdated, while street
                // input and street focus are also pushed to the view model. A picked suggestion is
                // mapped back to the domain model before it is sent. A null suggestion list stays
                // null, because let is skipped.
                AddressWithSuggestionForm(
                    addressState = AddressFormArgs(
                        addressUi,
                        availableStates = CoreAddressUiMapper.mapStates(state.availableStates),
                        enabled = !state.isRequestInProgress,
                        isShowSuggestions = state.isShowSuggestions
                    ),
                    addressSuggestions = state.addressSuggestions?.let(CoreAddressUiMapper::mapSuggestions),
                    onStreetInput = { push(UpdateMailingAddressViewModel.Event.OnStreetInput(it)) },
                    onSuggestionItemClicked = {
                        push(UpdateMailingAddressViewModel.Event.OnSuggestionClicked(CoreAddressUiMapper.toDomain(it)))
                    },
                    onViewUpdated = { addressUi = it },
                    onStreetClicked = { push(UpdateMailingAddressViewModel.Event.OnStreetFocused(it)) }
                )

                verticalSpacer()
            }

            // Reached only through onBack, so a savable change existed when the dialog was opened.
            if (displaySaveDialog) {
                val title = stringResource(R.string.unsaved_changes)
                // The body string gets the lowercased mailing-address label as its format
                // argument.
                val description = stringResource(
                    R.string.unsaved_changes_body,
                    stringResource(R.string.mailing_address).lowercase()
                )

                // Confirming hides the dialog and saves the current edits; dismissing navigates
                // back and drops them.
                TwoButtonAlertDialog(
                    title = title,
                    body = description,
                    onConfirm = {
                        displaySaveDialog = false

                        push(UpdateMailingAddressViewModel.Event.OnSaveClick(addressUi))
                    },
                    onDismiss = navigateBack
                )
            }
        }
    }
}

/**
 * With no form loaded yet there is nothing to save, so back leaves directly and the toolbar shows
 * no actions.
 */
@Composable
private fun MailingAddressLoadingContent(navigateBack: () -> Unit) {
    Scaffold(
        topBar = {
            UpdateMailingAddressToolbar(onBackClicked = navigateBack)
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        LinearProgressIndicator()
    }
}

/**
 * Same toolbar as the loading state; the retry callback is supplied by the caller, which sends
 * OnInit.
 */
@Composable
private fun MailingAddressErrorContent(
    navigateBack: () -> Unit,
    retryAction: () -> Unit
) {
    Scaffold(
        topBar = {
            UpdateMailingAddressToolbar(onBackClicked = navigateBack)
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        TryAgainErrorView(onRetry = retryAction)
    }
}

/**
 * actions defaults to empty, so only the loaded content adds the save button.
 */
@Composable
private fun UpdateMailingAddressToolbar(
    onBackClicked: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    Toolbar(
        title = stringResource(id = R.string.mailing_address),
        navigationIcon = {
            ToolbarBackNavigationIcon(onBackClicked)
        },
        actions = actions
    )
}

/**
 * Preview of the loaded state with no suggestions, no request running and no failure; the back and
 * event callbacks do nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun UpdateMailingAddressScreenPreview() {
    UpdateMailingAddressScreen(
        UpdateMailingAddressViewModel.FormState.Loaded(
            initialData = AddressUi(
                streetAddress = "Some street here",
                secondaryStreetAddress = "",
                city = "Warsaw",
                state = StateUi(
                    id = "",
                    value = "TX",
                    isDomestic = true,
                    name = "Texas"
                ),
                postalCode = "12345"
            ),
            availableStates = emptyList(),
            addressSuggestions = emptyList(),
            isRequestInProgress = false,
            isRequestFailed = false
        ),
        {},
        {}
    )
}
