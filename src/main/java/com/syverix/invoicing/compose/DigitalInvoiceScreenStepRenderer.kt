/*
 * Picks the composable for the current invoice step from the contract state and hands it the
 * shift, shared picker states, note state and event sink. The top-level renderStep function builds
 * a DigitalInvoiceScreenStepRenderer from its arguments and calls its renderStep, so each call
 * starts from a fresh renderer. The picker states are shared across steps, so times entered in
 * earlier steps are read again later: the signature step overlays the start picker's dateTime and
 * facilityAcceptedDateTime onto signatureState, and the end-time and preview steps read the start,
 * end and break pickers. User actions return through push, the terms and privacy callback, and
 * direct writes to the note state.
 */
package com.syverix.invoicing.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.layout.PaddingValues
import com.syverix.coredomain.model.shift.Shift
import com.syverix.invoicing.DigitalInvoiceContract
import com.syverix.uiToolkit.picker.BreakTimePickerState
import com.syverix.uiToolkit.picker.DayHoursMinutesAPmTimePickerState

/**
 * All fields are only read here, except optionalNoteState, which the note step writes on each
 * accepted edit.
 */
internal class DigitalInvoiceScreenStepRenderer(
    private val state: DigitalInvoiceContract.State,
    private val shift: Shift,
    private val breakTimePickerState: BreakTimePickerState,
    private val push: (DigitalInvoiceContract.Event) -> Unit,
    private val startPickerState: DayHoursMinutesAPmTimePickerState,
    private val endPickerState: DayHoursMinutesAPmTimePickerState,
    private val optionalNoteState: MutableState<TextFieldValue>,
    private val onTermsOfServiceAndPrivacyPolicyClick: (String) -> Unit,
) {
    /**
     * Renders exactly one step composable, chosen by the state's subtype, and Initial renders
     * nothing, so the content area stays blank until the state reaches a real step.
     */
    @Composable
    fun renderStep(it: PaddingValues) {
        when (state) {
            is DigitalInvoiceContract.State.Initial -> {}
            is DigitalInvoiceContract.State.ChooseInvoiceType -> {
                val showInstantPayRequestHistory = state.showInstantPayRequestHistory
                // When history is shown, the choose-type screen also receives the full state for
                // the instant pay updates; otherwise only the sink is passed.
                if (showInstantPayRequestHistory) {
                    DigitalInvoiceChooseTypeScreenWithInstantPayInfoUpdates(state, push)
                } else if (!showInstantPayRequestHistory) {
                    DigitalInvoiceChooseTypeScreen(push)
                }
            }

            is DigitalInvoiceContract.State.BreakTimeEntry -> DigitalInvoiceBreakTime(
                shift,
                state.stepViewState,
                breakTimePickerState,
                push
            )

            is DigitalInvoiceContract.State.StartTimeEntry -> DigitalInvoiceStartTime(
                shift,
                state.stepViewState,
                state.isLocationCheckIn,
                state.isFetchingLocation,
                startPickerState,
                push
            ) {
                // The alert slot renders only while alertViewState is non-null, so setting it back
                // to null in a later state removes the dialog.
                state.alertViewState?.let { DigitalInvoiceAlertDialog(it) }
            }

            is DigitalInvoiceContract.State.CheckInSignatureEntry -> DigitalInvoiceFacilitySignatureScreen(
                state.signatureState.copy(
                    facilityAcceptedDateTime = state.facilityAcceptedDateTime,
                    startTime = startPickerState.dateTime,
                ),
                state.displayMissingSignatureWarning,
                shift,
                push,
                state.error
            )

            is DigitalInvoiceContract.State.EndTimeEntry -> DigitalInvoiceEndTime(
                shift,
                state.step,
                state.shouldShowLoading,
                startPickerState,
                endPickerState,
                breakTimePickerState,
                push
            ) {
                // This step passes the full state and sink, with no guard at this call, on every
                // render of the end-time step.
                DigitalInvoiceEndTimeErrorDialog(state, push)
            }

            is DigitalInvoiceContract.State.OptionalNoteForGeofencing -> DigitalInvoiceOptionalNote(
                shift,
                state.stepViewState,
                push,
                optionalNoteState.value
            ) { newText ->
                if (newText.length <= 500) {
                    // An edit longer than 500 characters is dropped rather than truncated: a paste
                    // taking the note from 480 to 520 characters leaves the old text in place. The
                    // copy keeps the value's existing selection and composition and replaces only
                    // the text.
                    optionalNoteState.value = optionalNoteState.value.copy(
                        text = newText
                    )
                }
            }

            is DigitalInvoiceContract.State.PreviewInvoice -> DigitalInvoicePreview(
                state,
                push,
                shift,
                startPickerState,
                endPickerState,
                breakTimePickerState,
                onTermsOfServiceAndPrivacyPolicyClick
            )

            is DigitalInvoiceContract.State.ReviewInvoice -> DigitalInvoiceSubmittedScreen(
                state.invoice,
                state.invoicePreview,
                state.invoiceType,
                state.displaySignatureInvoiceInstantPayInfo,
                state.isProviderRatingsEnabledForFacility,
                push
            )
        }
    }

}

/**
 * Convenience entry point that passes note in as the optional note state and forwards innerPadding
 * to the renderer's renderStep.
 */
@Composable
internal fun renderStep(
    innerPadding: PaddingValues,
    state: DigitalInvoiceContract.State,
    shift: Shift,
    breakTimePickerState: BreakTimePickerState,
    push: (DigitalInvoiceContract.Event) -> Unit,
    startPickerState: DayHoursMinutesAPmTimePickerState,
    endPickerState: DayHoursMinutesAPmTimePickerState,
    note: MutableState<TextFieldValue>,
    onTermsOfServiceAndPrivacyPolicyClick: (String) -> Unit,
) = DigitalInvoiceScreenStepRenderer(
    state, shift, breakTimePickerState, push, startPickerState, endPickerState, note, onTermsOfServiceAndPrivacyPolicyClick,
).renderStep(innerPadding)
