/*
 * Renders the add-licensure form as a Compose screen built entirely from an external FormState,
 * and sends every user action back as an Event through push. The scaffold content switches on the
 * state: an error shows a retry view, loading shows a full-screen spinner, and a loaded state
 * shows the specialty and jurisdiction pickers, an optional error message and a submit button. The
 * fields map selections between domain and UI models, so the state and the events carry domain
 * values while the toolkit fields receive UI models. Back navigation goes through its own callback
 * rather than an event.
 */
package com.syverix.credentialing.licensure.form.add

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.coreui.mapper.toSpecialty
import com.syverix.coreui.mapper.toSpecialtyUi
import com.syverix.credentialing.R
import com.syverix.credentialing.licensure.form.add.LicensureAddFormContract.Event
import com.syverix.credentialing.licensure.form.add.LicensureAddFormContract.Event.Analytics
import com.syverix.credentialing.licensure.form.add.LicensureAddFormContract.Event.OnJurisdictionStateSelected
import com.syverix.credentialing.licensure.form.add.LicensureAddFormContract.Event.OnRetry
import com.syverix.credentialing.licensure.form.add.LicensureAddFormContract.Event.OnSpecialtySelected
import com.syverix.credentialing.licensure.form.add.LicensureAddFormContract.Event.OnSubmitClick
import com.syverix.credentialing.licensure.form.add.LicensureAddFormContract.FormState
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.JurisdictionField
import com.syverix.uiToolkit.form.SpecialtyField
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding as formPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SpacerLarge
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SpacerSmall
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Holds no state of its own, so a picked value only appears once whoever owns state answers the
 * pushed event with a new FormState.
 */
@Composable
fun LicensureAddFormScreen(
    state: FormState,
    push: (Event) -> Unit,
    onBackButtonClick: () -> Unit
) {
    Theme {
        Scaffold(topBar = {
            Toolbar(
                title = stringResource(id = R.string.licensure_title),
                navigationIcon = {
                    IconButton(
                        onClick = onBackButtonClick
                    ) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }, backgroundColor = MaterialTheme.colors.background, content = {
            when {
                // Loading is matched by equality while Error and Loaded are matched by type; a
                // state that fits none of the three branches leaves the content empty.
                state is FormState.Error -> TryAgainErrorView(onRetry = { push(OnRetry) })
                state == FormState.Loading -> SkLoadingFullContent()

                state is FormState.Loaded -> Form(state.selectedJurisdictionState) {
                    VerticalScrollableColumn(modifier = Modifier.padding(formPadding())) {

                        Text(
                            text = stringResource(R.string.licensure_validate_info),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.skBody
                        )

                        SpacerSmall()

                        // A null selectedSpecialty shows an empty field. The picked UI value is
                        // turned back into a domain specialty before it is pushed, and
                        // specialtyReadOnly set to true disables the field.
                        SpecialtyField(
                            value = state.selectedSpecialty?.toSpecialtyUi(),
                            enabled = !state.specialtyReadOnly,
                            availableValues = state.availableSpecialties.map { it.toSpecialtyUi() },
                            onValueChange = { push(OnSpecialtySelected(it.toSpecialty())) }
                        )

                        SpacerLarge()

                        // Unlike the specialty field, this one is never disabled;
                        // CoreAddressUiMapper converts states into UI models for display and
                        // converts the picked one back when it is pushed.
                        JurisdictionField(
                            value = state.selectedJurisdictionState?.let(
                                CoreAddressUiMapper::toStateUi
                            ),
                            enabled = true,
                            availableValues = state.availableStates.map{ it.let(CoreAddressUiMapper::toStateUi) },
                            subtitle = stringResource(id = R.string.licensure_jurisdiction_hint),
                            onValueChange = { push(OnJurisdictionStateSelected(it.let(CoreAddressUiMapper::toState))) },
                            onExpanded = { push(Analytics(AnalyticsEvent.Credentialing.ProfileLicensureJurisdictionSelectionViewed)) },
                        )

                        // Shown when either flag holds. For example, if submitFailed is true and
                        // validationException is null, the generic retry text appears. If an
                        // exception is present, its message is used, falling back to the generic
                        // text when that message is null.
                        if (state.submitFailed || state.validationException != null) {

                            SpacerSmall()

                            ErrorMessage(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentSize()
                                    .padding(
                                        top = dimensionResource(id = R.dimen.margin_default),
                                        bottom = dimensionResource(id = R.dimen.margin_default)
                                    ),
                                error = state.validationException?.message
                                    ?: stringResource(id = R.string.unexpected_error_retry_message)
                            )
                        }

                        SpacerLarge()

                        // The click pushes OnSubmitClick with no payload, so what gets submitted
                        // is the selections already held in state; submitLoading drives the
                        // spinner while isValid() gates the button.
                        ProgressButton(
                            text = stringResource(R.string.submit),
                            loading = state.submitLoading,
                            enabled = isValid(),
                            onClick = { push(OnSubmitClick) }
                        )
                    }
                }
            }
        })
    }
}
