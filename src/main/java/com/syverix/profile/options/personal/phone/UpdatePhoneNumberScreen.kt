/*
 * Renders the update-phone-number screen from the component's state flow, picking one of three
 * scaffolds: a retry view on Error, a full-screen spinner on Loading and the edit form on Loaded.
 * All three show the same toolbar with a back button. Only Loaded adds a save action, which reads
 * the typed number from the component's phoneNumberState rather than from the state object.
 */
package com.syverix.profile.options.personal.phone

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.profile.R
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.theme.getSkButton

@Composable
fun UpdatePhoneNumberScreen(component: UpdatePhoneNumberComponent) {
    // The initial value is Loading, so the spinner branch is drawn until the flow emits.
    val state by component.state.collectAsState(initial = UpdatePhoneNumberContract.State.Loading)

    // Binding to stateValue lets the Loaded branch smart-cast and read its fields, which the
    // delegated state property cannot do.
    when (val stateValue = state) {
        is UpdatePhoneNumberContract.State.Error -> Scaffold(
            topBar = {
                SkToolbar(
                    title = stringResource(R.string.toolbar_update_number),
                    navigateUpIcon = {
                        IconButton(onClick = { component.navigateBack() }) {
                            // With contentDescription set to null, the back icon carries no
                            // accessibility label of its own.
                            Icon(
                                painter = painterResource(R.drawable.ic_back),
                                contentDescription = null,
                                tint = MaterialTheme.colors.onSurface
                            )
                        }
                    }
                )
            }
        ) {
            // Retry re-runs onInit, and the next state emitted decides which branch is shown.
            Retry({ component.onInit() })
        }

        is UpdatePhoneNumberContract.State.Loading -> Scaffold(
            topBar = {
                SkToolbar(
                    title = stringResource(R.string.toolbar_update_number),
                    navigateUpIcon = {
                        IconButton(onClick = { component.navigateBack() }) {
                            Icon(
                                painter = painterResource(R.drawable.ic_back),
                                contentDescription = null,
                                tint = MaterialTheme.colors.onSurface
                            )
                        }
                    }
                )
            }
        ) {
            // The loading indicator replaces all content, so no form is drawn until Loaded
            // arrives.
            SkLoadingFullContent()
        }

        is UpdatePhoneNumberContract.State.Loaded -> Scaffold(
            topBar = {
                SkToolbar(
                    title = stringResource(R.string.toolbar_update_number),
                    navigateUpIcon = {
                        IconButton(onClick = { component.navigateBack() }) {
                            Icon(
                                painter = painterResource(R.drawable.ic_back),
                                contentDescription = null,
                                tint = MaterialTheme.colors.onSurface
                            )
                        }
                    },
                    action = {
                        SkToolbarItem {
                            // The number is read from phoneNumberState.value at click time, so the
                            // latest typed text is sent whatever the current Loaded state holds.
                            TextButton(
                                onClick = { component.onSaveClick(phoneNumber = component.phoneNumberState.value) }
                            ) {
                                Text(
                                    stringResource(R.string.save),
                                    style = MaterialTheme.typography.getSkButton()
                                )
                            }
                        }
                    }
                )
            }
        ) {
            // The field text comes from phoneNumberState, while the progress and error flags come
            // from the Loaded state, so a new state updates the errors without touching the typed
            // text.
            UpdatePhoneNumber(
                healthNumberConfig = stateValue.account.hospitalConfig.healthNumberConfig,
                phoneNumberState = component.phoneNumberState,
                requestInProgress = stateValue.requestInProgress,
                error = stateValue.phoneNumberError,
                generalError = stateValue.isGeneralRequestError
            )
        }
    }
}
