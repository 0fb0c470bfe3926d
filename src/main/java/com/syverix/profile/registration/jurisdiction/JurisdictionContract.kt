/*
 * Defines the events the jurisdiction screen pushes into its view model and the states it renders.
 * The screen is Loading, Error, or Loaded with a specialty choice and submit flags.
 */
package com.syverix.profile.registration.jurisdiction

import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.model.common.Specialty

interface JurisdictionContract {
    sealed class Event {
        object OnInit : Event()
        object OnSubmitClick : Event()
        data class OnSpecialtyChanged(val value: Specialty) : Event()
        data class Analytics(val event: AnalyticsEvent.RegistrationStepTwo) : Event()
        abstract class Internal : Event()
    }

    sealed class State {
        object Loading : State()
        /**
         * The defaults describe a form that offers no specialties, has none selected, and has no
         * submit running or failed.
         */
        data class Loaded(
            val inProgress: Boolean = false,
            val submitFailed: Boolean = false,
            val availableSpecialties: List<Specialty> = emptyList(),
            val selectedSpecialty: Specialty? = null,
        ) : State()

        object Error : State()
    }
}
