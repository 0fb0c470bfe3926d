/*
 * Models the add-licensure form as Loading, Error or Loaded state, plus the events the screen
 * pushes to its view model. Loaded holds the choice lists, the current selections and the submit
 * flags.
 */
package com.syverix.credentialing.licensure.form.add

import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State

interface LicensureAddFormContract {

    sealed class FormState {

        object Loading : FormState()

        object Error : FormState()

        /**
         * Both selections default to null. The two lists and specialtyReadOnly have no default, so
         * every Loaded must supply them.
         */
        data class Loaded(
            val validationException: ValidationException? = null,
            val submitFailed: Boolean = false,
            val submitLoading: Boolean = false,
            val availableSpecialties: List<Specialty>,
            val availableStates: List<State>,
            val selectedSpecialty: Specialty? = null,
            val selectedJurisdictionState: State? = null,
            val specialtyReadOnly: Boolean,
        ) : FormState()
    }

    sealed class Event {

        /**
         * Abstract and internal, so only code in this module can define such events.
         */
        internal abstract class Internal : Event()

        data class Analytics(val event: AnalyticsEvent.Credentialing) : Event()

        object OnInit : Event()

        object OnSubmitClick : Event()

        object OnRetry : Event()

        data class OnSpecialtySelected(val specialty: Specialty) : Event()

        data class OnJurisdictionStateSelected(val jurisdictionState: State) : Event()
    }
}
