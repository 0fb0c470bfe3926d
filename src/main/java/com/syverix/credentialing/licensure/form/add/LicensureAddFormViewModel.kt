/*
 * Drives the licensure add form as a state machine: reduce maps each FormState and Event to the
 * next state and starts the side effects. An OnInit while Loading, or an OnRetry from Error, runs
 * loadData. loadData fetches specialties and states in parallel and sends the result back as an
 * internal event, which moves the form to Loaded or Error. In Loaded, selections update a copied
 * state, and a submit click launches postSpecialtyAndState, whose outcome comes back as
 * OnSubmitCompleted or OnSubmitFailed. Success fires navigateToLicensureInfo, and events that
 * don't fit the current state leave it unchanged.
 */
package com.syverix.credentialing.licensure.form.add

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State
import com.syverix.coreui.vm.launch
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureSpecialtiesToAddUseCase
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureStatesToAddUseCase
import com.syverix.credentialing.domain.usecase.specialty.SetUserSpecialtyUseCase
import com.syverix.credentialing.domain.usecase.userstates.AddUserStateUseCase
import com.syverix.credentialing.licensure.form.add.LicensureAddFormContract.Event
import com.syverix.credentialing.licensure.form.add.LicensureAddFormContract.FormState
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.async
import timber.log.Timber

internal class LicensureAddFormViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getLicensureStatesToAddUseCase: GetLicensureStatesToAddUseCase,
    private val getLicensureSpecialtiesToAddUseCase: GetLicensureSpecialtiesToAddUseCase,
    private val analyticsManager: AnalyticsManager,
    private val setUserSpecialtyUseCase: SetUserSpecialtyUseCase,
    private val addUserStateUseCase: AddUserStateUseCase
) : MviViewModel<FormState, Event>(
    initialState = FormState.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.io()
) {

    /**
     * One-shot signal with no payload, fired only when a submit completes.
     */
    val navigateToLicensureInfo = SingleLiveEvent<Unit>()

    fun loadData() {
        launch(dispatcherProvider.default()) {
            try {
                // Both use cases start before either is awaited, so the two fetches run
                // concurrently; if either throws, its await rethrows and the catch reports a load
                // error.
                val specialtiesDeferred = async(dispatcherProvider.default()) {
                    getLicensureSpecialtiesToAddUseCase.execute()
                }
                val statesDeferred = async(dispatcherProvider.default()) {
                    getLicensureStatesToAddUseCase.execute()
                }
                val specialties = specialtiesDeferred.await()
                val states = statesDeferred.await()
                // Results go back through sendEvent instead of touching state here, so reduce
                // decides the next state.
                sendEvent(InternalEvent.OnDataLoaded(specialties, states))
            } catch (e: Exception) {
                // The error is tracked first, then OnDataLoadError moves the form to Error.
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureErrorsTriggered)
                sendEvent(InternalEvent.OnDataLoadError(cause = e))
            }
        }
    }

    /**
     * Runs on a Loaded snapshot, so it submits the selections as they were when submit was
     * clicked, not any later edits.
     */
    fun FormState.Loaded.postSpecialtyAndState() {
        launch(dispatcherProvider.default()) {
            try {
                // A read-only specialty is already set, so only the state is added
                if (specialtyReadOnly) {
                    // requireNotNull throws when no state is selected, and the catch turns that
                    // into OnSubmitFailed like any other failure.
                    addUserStateUseCase.addState(state = requireNotNull(selectedJurisdictionState))
                } else {
                    // The specialty is set before the state is added, so if setUserSpecialty
                    // throws, addState never runs.
                    setUserSpecialtyUseCase.setUserSpecialty(specialty = requireNotNull(selectedSpecialty))
                    addUserStateUseCase.addState(state = requireNotNull(selectedJurisdictionState))
                }
                sendEvent(InternalEvent.OnSubmitCompleted)
            } catch (e: Exception) {
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureErrorsTriggered)
                Timber.e(e, "Error submitting licensure add form")
                sendEvent(InternalEvent.OnSubmitFailed(exception = e))
            }
        }
    }

    override fun reduce(state: FormState, event: Event): FormState {
        return when (state) {
            FormState.Loading -> {
                when (event) {
                    is Event.OnInit -> {
                        loadData()
                        // The form stays Loading; the data arrives later as OnDataLoaded or
                        // OnDataLoadError.
                        state
                    }
                    is InternalEvent.OnDataLoaded -> {
                        // Only a list of exactly one specialty preselects and locks it: with one
                        // item, selectedSpecialty is that item and specialtyReadOnly is true.
                        // Empty or longer lists leave selectedSpecialty null and editable, and
                        // first() is never called on an empty list.
                        val specialtyReadOnly = event.specialties.size == 1
                        FormState.Loaded(
                            availableSpecialties = event.specialties,
                            availableStates = event.states,
                            selectedSpecialty = if (specialtyReadOnly) event.specialties.first() else null,
                            specialtyReadOnly = specialtyReadOnly
                        )
                    }
                    is InternalEvent.OnDataLoadError -> {
                        FormState.Error
                    }
                    else -> {
                        state
                    }
                }
            }
            is FormState.Error -> {
                when (event) {
                    is Event.OnRetry -> {
                        loadData()
                        // Moving back to Loading matters, because the coming OnDataLoaded would be
                        // ignored while in Error.
                        FormState.Loading
                    }
                    else -> {
                        state
                    }
                }
            }
            is FormState.Loaded -> {
                when (event) {
                    is Event.OnSpecialtySelected -> {
                        state.copy(selectedSpecialty = event.specialty)
                    }
                    is Event.OnJurisdictionStateSelected -> {
                        analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureJurisdictionSelectionValueSet)
                        state.copy(selectedJurisdictionState = event.jurisdictionState)
                    }
                    is Event.OnSubmitClick -> {
                        // Repeat clicks are ignored while a submit runs, so only one submission is
                        // launched at a time.
                        if (state.submitLoading) return state

                        analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureSubmitButtonTapped)
                        state.postSpecialtyAndState()
                        // Clearing submitFailed hides the previous failure while the new attempt
                        // is running.
                        state.copy(submitFailed = false, submitLoading = true)
                    }
                    is InternalEvent.OnSubmitCompleted -> {
                        analyticsManager.track(AnalyticsEvent.Onboarding.LicenseAdded)
                        navigateToLicensureInfo.call()
                        // The state is returned unchanged, so submitLoading stays true and later
                        // clicks are still ignored after success.
                        state
                    }
                    is InternalEvent.OnSubmitFailed -> {
                        // Only a ValidationException is kept for the form. Any other exception
                        // leaves validationException null but still marks the submit failed and
                        // clears submitLoading so the user can retry.
                        state.copy(
                            validationException = event.exception as? ValidationException,
                            submitFailed = true,
                            submitLoading = false
                        )
                    }
                    is Event.Analytics -> {
                        // Analytics events from the view are forwarded only while Loaded; in other
                        // states they fall through and are dropped.
                        analyticsManager.track(event.event)
                        state
                    }
                    else -> {
                        state
                    }
                }
            }
        }
    }

    /**
     * Events raised by this view model's own coroutines. They extend Event.Internal, so reduce
     * receives them alongside view events.
     */
    sealed class InternalEvent : Event.Internal() {
        data class OnDataLoaded(
            val specialties: List<Specialty>,
            val states: List<State>
        ) : InternalEvent()

        /**
         * reduce only moves to Error on this event and doesn't read cause.
         */
        data class OnDataLoadError(val cause: Throwable) : InternalEvent()

        object OnSubmitCompleted : InternalEvent()

        data class OnSubmitFailed(val exception: Exception) : InternalEvent()
    }
}
