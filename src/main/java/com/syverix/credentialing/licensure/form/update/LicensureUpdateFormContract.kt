/*
 * Defines the state, events and settings for a screen that updates licensure details. FormState
 * moves from Loading to Loaded or Error, and AddressSuggestions wraps a Loaded state together with
 * the typed street and its suggestions. Events carry user input and lifecycle signals, and the
 * submit and street-focus events also carry the licensing number, date of birth and SSN text.
 * Loaded builds its FormConfig from the licensure's required validation data sorted by ordinal.
 * Form holds the user's selections, which start empty or null.
 */
package com.syverix.credentialing.licensure.form.update

import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import com.syverix.credentialing.domain.model.licensure.RequiredValidationDataInput

interface LicensureUpdateFormContract {
    sealed class FormState {
        object Loading : FormState()

        data class Error(val id: String) : FormState()

        data class Loaded(
            val licensureInfo: LicensureInfo,
            val inProgress: Boolean = false,
            val isUnknownError: Boolean = false,
            val validation: ValidationException? = null,
            val ssnAlreadyTakenErrorMessage: String? = null,
            val availableStates: List<State>,
            val availableJurisdictions: List<State>,
            val formConfig: FormConfig = FormConfig(licensureInfo.requiredValidationData.sortedBy { it.ordinal }),
            val form: Form = Form(),
        ) : FormState() {
            // These are body properties, so they are left out of equals, hashCode and copy. Each
            // copy recomputes them from its own validation and licensureInfo.
            val validationMessage = this.validation?.fullMessage
            val showLicenceNumberUrlLookup = licensureInfo.lookupDefinition != null

            fun isInProgress() = inProgress

            fun isShowLicenceNumberUrlLookup() = showLicenceNumberUrlLookup
        }

        /**
         * Keeps the whole Loaded state alongside the street text, and suggestions may be null.
         */
        data class AddressSuggestions(
            val loaded: Loaded,
            val street: String,
            val suggestions: List<AddressSuggestion>?,
        ) : FormState()
    }

    sealed class Event {
        data class OnInit(val id: String) : Event()

        data class OnSubmitClick(
            val licensingNumber: String,
            val dob: String,
            val ssn: String,
        ) : Event()

        data class OnLinkClick(val link: String) : Event()

        object OnLicensingLinkClick : Event()

        data class OnStateSelected(val state: State) : Event()

        data class OnAtpJurisdictionSelected(val jurisdiction: State) : Event()

        data class OnStreetInput(val street: String) : Event()

        data class OnStreetFocused(
            val licensingNumber: String,
            val dob: String,
            val ssn: String,
        ) : Event()

        data class OnAddressSuggestionClicked(val addressSuggestion: AddressSuggestion) : Event()

        object OnRetry : Event()

        data class OnLocationReceived(val location: Coordinates?) : Event()

        data class OnUnitInput(val unit: String) : Event()

        data class OnCityInput(val city: String) : Event()

        data class OnZipCodeInput(val zipCode: String) : Event()

        object OnInputChange : Event()

        object OnStreetConfirmed : Event()

        data class Analytics(val event: AnalyticsEvent.Credentialing) : Event()

        sealed class Internal : Event()
    }

    data class FormConfig(
        val requiredFields: List<RequiredValidationDataInput>,
    ) {
        fun isRequired(input: RequiredValidationDataInput) = requiredFields.contains(input)

        /**
         * Compares against the list's last entry, so with fields [A, B] only B returns true.
         * last() throws on an empty list.
         */
        fun isLastRequiredField(input: RequiredValidationDataInput) =
            requiredFields.last() == input
    }

    data class Form(
        val selectedLicensingNumber: String = "",
        val selectedDob: String = "",
        val selectedSsn: String = "",
        val selectedStreet: String = "",
        val selectedUnit: String = "",
        val selectedCity: String = "",
        val selectedState: State? = null,
        val selectedZipCode: String = "",
        val selectedJurisdiction: State? = null,
    )
}
