/*
 * Runs the add-EMR screen as a state machine: every event goes through reduce, which moves between
 * the Loading, Loaded and Error states. Loading starts two fetches at once on the IO dispatcher
 * and posts the filtered list back as an internal event. An exception in any launched job returns
 * as an OnError event through its handler. Saving records an analytics tap, marks the Loaded state
 * busy and closes the screen by an effect once the save returns.
 */
package com.syverix.credentialing.skill.emr

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.coreui.vm.launch
import com.syverix.credentialing.domain.model.skill.Emr
import com.syverix.credentialing.domain.usecase.skill.emr.GetAvailableEmrsUseCase
import com.syverix.credentialing.domain.usecase.skill.emr.GetUserEmrsUseCase
import com.syverix.credentialing.domain.usecase.skill.emr.SaveEmrsUseCase
import com.syverix.credentialing.skill.emr.AddEmrContract.Effect
import com.syverix.credentialing.skill.emr.AddEmrContract.Event
import com.syverix.credentialing.skill.emr.AddEmrContract.State
import com.syverix.foundation.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async

class AddEmrViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getAvailableEmrsUseCase: GetAvailableEmrsUseCase,
    private val getUserEmrsUseCase: GetUserEmrsUseCase,
    private val saveEmrsUseCase: SaveEmrsUseCase,
    private val analyticsManager: AnalyticsManager
) : MviEffectViewModel<State, Event, Effect>(
    initialState = State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.io()
) {

    init {
        // Starts the first load, since reduce maps OnInit to getUserData while in Loading.
        sendEvent(Event.OnInit)
    }

    /**
     * Returns Loading at once so reduce can use it as the next state; the result arrives later as
     * OnDataLoaded or OnError.
     */
    fun getUserData(): State {
        launch(dispatcherProvider.io() + CoroutineExceptionHandler { _, error ->
            sendEvent(InternalEvent.OnError(error))
        }) {
            // Both async jobs start before either is awaited, so the two fetches overlap.
            val allEmrs = async {
                getAvailableEmrsUseCase.getAvailableEmrs()
            }

            val userEmrs = async {
                getUserEmrsUseCase.getUserEmrs()
            }

            // Offer only the EMRs the user has not added yet
            val availableEmrs = allEmrs.await().filter { emr ->
                userEmrs.await().none { it.id == emr.id }
            }

            // For example, available ids 1, 2 and 3 with user ids 2 post 1 and 3.
            sendEvent(InternalEvent.OnDataLoaded(availableEmrs))
        }
        return State.Loading
    }

    override fun reduce(state: State, event: Event): State {
        return when (state) {
            State.Loading -> when (event) {
                Event.OnInit -> {
                    getUserData()
                }

                is InternalEvent.OnDataLoaded -> {
                    State.Loaded(
                        availableEmrs = event.availableEmrs,
                        selectedEmrs = emptyList()
                    )
                }

                is InternalEvent.OnError -> {
                    State.Error
                }

                else -> state
            }

            is State.Loaded -> when (event) {
                is Event.OnSave -> {
                    saveEmrsAndNavigate(state, event)
                }

                is InternalEvent.OnError -> {
                    // A failed save clears the busy flag but keeps the Loaded data, showing the
                    // error as a one-off effect instead of moving to Error.
                    state.copy(isLoading = false).also {
                        sendEffect(Effect.ShowError)
                    }
                }

                else -> state
            }

            is State.Error -> {
                // Error reacts only to OnInit, which reloads from scratch.
                when (event) {
                    Event.OnInit -> {
                        getUserData()
                    }

                    else -> state
                }
            }
        }
    }

    fun saveEmrsAndNavigate(state: State.Loaded, event: Event.OnSave): State.Loaded {
        analyticsManager.track(AnalyticsEvent.SkillsExperienceButtonTapped.EMRChecklist.Save)
        // Matches by name; names absent from availableEmrs are dropped, so ["A", "Z"] against A
        // and B selects only A.
        val selectedEmrs =
            state.availableEmrs.filter { emr -> event.selectedEmrNames.any { it == emr.name } }
        launch(
            dispatcherProvider.io() + CoroutineExceptionHandler { _, error ->
                sendEvent(InternalEvent.OnError(error))
            }
        ) {
            saveEmrsUseCase.saveEmrs(selectedEmrs.map { it.id }, event.otherEmr)
            // Sent only if saveEmrs returns without throwing.
            sendEffect(Effect.CloseWithSuccess)
        }
        // Returned before the save finishes; isLoading stays true until an OnError resets it.
        return state.copy(selectedEmrs = selectedEmrs, isLoading = true)
    }

    /**
     * Raised only by this view model's own coroutines.
     */
    sealed class InternalEvent : Event.Internal() {
        data class OnDataLoaded(val availableEmrs: List<Emr>) : InternalEvent()
        data class OnError(val error: Throwable) : InternalEvent()
    }
}
