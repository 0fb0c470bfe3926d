/*
 * Defines the digital invoice wizard's two sides: State values describe what the screen shows at
 * each step, and Event values describe what the user does. Each State subclass is one step. Its
 * optional fields default to false or null, so a new step starts with no loading, no alert and no
 * error. SignatureState holds the facility staff's signature, names and covered times, and it
 * travels both inside states and inside the events that update or view it.
 */
package com.syverix.invoicing

import androidx.annotation.StringRes
import com.syverix.coredomain.exceptions.DomainException
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.shift.Shift
import com.syverix.invoicing.domain.model.DigitalInvoice
import com.syverix.invoicing.domain.model.DigitalInvoicePreview
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * The digital invoice wizard: its steps (State) and what the user does on them (Event).
 */
interface DigitalInvoiceContract {

    /**
     * One value per step. Every subclass is a data class or data object, so two states with equal
     * fields compare equal.
     */
    sealed class State {
        /**
         * The state that carries no step data.
         */
        data object Initial : State()

        /**
         * The flags all start false and are set by copying the state.
         */
        data class ChooseInvoiceType(
            val isInstantPayAvailable: Boolean = false,
            val isConfirming: Boolean = false,
            val showInstantPayRequestHistory: Boolean = false,
        ) : State()

        /**
         * isLocationCheckIn has no default and must be chosen when the step is built. The fetch
         * flag and the alert start off.
         */
        data class StartTimeEntry(
            val stepViewState: DigitalInvoiceStepViewState,
            val isLocationCheckIn: Boolean,
            val isFetchingLocation: Boolean = false,
            val alertViewState: DigitalInvoiceAlertViewState? = null,
        ) : State()

        /**
         * signatureState is required. The accepted time and the error stay null, and the warning
         * stays hidden, until they are set.
         */
        data class CheckInSignatureEntry(
            val signatureState: SignatureState,
            val facilityAcceptedDateTime: LocalDateTime? = null,
            val displayMissingSignatureWarning: Boolean = false,
            val error: DomainException? = null,
        ) : State()

        /**
         * Holds only the step's texts.
         */
        data class BreakTimeEntry(val stepViewState: DigitalInvoiceStepViewState) : State()

        /**
         * The preview and provider stay null until a preview has been received. shouldShowLoading
         * and alertState start off.
         */
        data class EndTimeEntry(
            val step: DigitalInvoiceStepViewState,
            val shouldShowLoading: Boolean = false,
            val alertState: DigitalInvoiceAlertViewState? = null,
            val provider: String? = null,
            val preview: DigitalInvoicePreview? = null,
            val error: DomainException? = null,
        ) : State()

        /**
         * Reuses a step view state, such as DigitalInvoiceStepViewState.OptionalNote.
         */
        data class OptionalNoteForGeofencing(val stepViewState: DigitalInvoiceStepViewState) : State()

        /**
         * requiresSignature takes its default from type, which is declared before it. With the
         * default DIGITAL_INVOICE it is true; passing any other WorkRecordType without
         * requiresSignature makes it false. isSubmitted is a nullable Boolean, so it has three
         * values: null, true and false.
         */
        data class PreviewInvoice(
            val invoiceId: String,
            val preview: DigitalInvoicePreview,
            val error: Throwable? = null,
            val isSubmitted: Boolean? = null,
            val signatureState: SignatureState = SignatureState(),
            val alertView: DigitalInvoiceAlertViewState? = null,
            val note: String? = null,
            val type: WorkRecordType = WorkRecordType.DIGITAL_INVOICE,
            val isCheckIn: Boolean = false,
            val isCheckOut: Boolean = false,
            val displayInstantPayInfo: Boolean = false,
            val isFacilityEnabled: Boolean = false,
            val requiresSignature: Boolean = type == WorkRecordType.DIGITAL_INVOICE,
            val saveIsLoading: Boolean = false,
            val digitalInvoiceErrorExists: Boolean = false,
            val isGeofencingEnabled: Boolean = false,
            val providerName: String = "",
        ) : State()

        /**
         * The last step, holding the submitted invoice next to the preview it came from.
         */
        data class ReviewInvoice(
            val invoice: DigitalInvoice,
            val invoicePreview: DigitalInvoicePreview,
            val invoiceType: WorkRecordType,
            val displaySignatureInvoiceInstantPayInfo: Boolean = false,
            val isProviderRatingsEnabledForFacility: Boolean = false,
        ) : State()
    }

    /**
     * The facility staff's signature and the times it vouches for; valid once both names and a
     * drawn signature are given.
     */
    data class SignatureState(
        val signature: String = "",
        val signatureImage: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val staffName: String = "",
        val startTime: LocalDateTime = LocalDateTime.MIN,
        val endTime: LocalDateTime = LocalDateTime.MIN,
        val breakTime: LocalTime = LocalTime.MIDNIGHT,
        val totalHours: BigDecimal = BigDecimal.ZERO,
        val hasCheckOutSignature: Boolean = false,
        @StringRes val infoMessageRes: Int? = null,
        val signatureCheckInUrl: String = "",
        val note: String? = null,
        val isLoading: Boolean = false,
        @StringRes val signatureDisclaimerRes: Int = R.string.digital_invoice_signature_disclaimer,
        @StringRes val buttonTextRes: Int = R.string.digital_invoice_update_signature,
        val facilityAcceptedDateTime: LocalDateTime? = null,
    ) {
        /**
         * Names are checked with isNotBlank but the signature with isNotEmpty. For example,
         * firstName "Ann", lastName " " and signature "x" give false, while any non-empty
         * signature text passes.
         */
        val isValid: Boolean
            get() = firstName.isNotBlank() && lastName.isNotBlank() && signature.isNotEmpty()
    }

    /**
     * Parameterless actions are data objects; the rest carry the data the step collected.
     */
    sealed class Event {
        data object OnBack : Event()
        data object OnClose : Event()
        data object OnAlertDismiss : Event()
        data object OnViewFAQ : Event()
        data object OnChoseLocation : Event()
        data object OnChoseSignature : Event()
        data object OnChoseSignatureConfirmed : Event()
        data object OnContinue : Event()
        data object OnConfirmMissingStaffSignature : Event()
        data object OnConfirmDigitalInvoiceSubmission : Event()
        data object OnCancelDigitalInvoiceSubmission : Event()
        data object OnDismissSubmitAlert : Event()
        data object OnShareYourFacilityExperience : Event()
        /**
         * The fragment intercepts this event and asks for the location permissions before handing
         * it on.
         */
        data class OnLocationCheckIn(val dateTime: LocalDateTime) : Event()
        /**
         * Carries the chosen check-in time for a signature check-in.
         */
        data class OnSignatureCheckIn(val dateTime: LocalDateTime) : Event()
        /**
         * Carries the entered times and the invoice type, so that a preview can be requested from
         * them.
         */
        data class OnCreateInvoicePreview(
            val startTime: LocalDateTime,
            val endTime: LocalDateTime,
            val breakTime: LocalTime,
            val invoiceType: WorkRecordType,
        ) : Event()
        /**
         * Goes on past preview warnings, reusing the provider name and preview already received.
         */
        data class OnContinueWithDigitalInvoicePreviewWarning(val provider: String, val preview: DigitalInvoicePreview) : Event()
        /**
         * The note typed on the optional note step.
         */
        data class OnSubmitOptionalNoteForGeofencing(val note: String) : Event()
        /**
         * Carries the shift and the final start, end and break times to submit.
         */
        data class OnSubmitDigitalInvoice(
            val shift: Shift,
            val startTime: LocalDateTime,
            val endTime: LocalDateTime,
            val breakTime: LocalTime,
        ) : Event()
        /**
         * Carries the edited signature state back to the wizard.
         */
        data class OnUpdateStaffSignature(val signature: SignatureState) : Event()
        data class OnCheckInSignatureClick(val signatureState: SignatureState) : Event()
        data class OnCheckOutSignatureClick(val signatureState: SignatureState) : Event()
        /**
         * Identifies the invoice by id only, with no signature data.
         */
        data class OnFacilitySignatureScreen(val invoiceId: String) : Event()
        /**
         * Pairs the invoice id with the signature to show.
         */
        data class OnViewStaffSignature(val invoiceId: String, val signatureState: SignatureState) : Event()
    }
}

