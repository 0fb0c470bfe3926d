/*
 * Drives the student branch of discipline selection as a reducer that handles each event according
 * to the current state: Loading, Loaded or Error. OnInit starts a background fetch of disciplines
 * and states, and its result or failure comes back as an internal event that moves Loading to
 * Loaded or to Error. In Loaded, a Next click saves either a graduation date or a not-listed
 * discipline on the io dispatcher and marks the state busy. On success it posts a navigation
 * signal and resends OnDataLoaded, which clears the busy flag. A failure comes back as
 * OnSubmitError, which clears the flag and fires a one-shot error signal.
 */
package com.syverix.profile.registration.discipline.studentflow

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.vm.launch as launchOnViewModel
import com.syverix.credentialing.domain.model.discipline.Discipline
import com.syverix.credentialing.domain.usecase.discipline.GetAvailableDisciplinesUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.time.CurrentDateTimeProvider
import com.syverix.profile.R
import com.syverix.profile.domain.usecase.discipline.studentflow.SaveStudentGraduationDateUseCase
import com.syverix.profile.domain.usecase.discipline.studentflow.SaveStudentNotListedUseCase
import com.syverix.profile.domain.usecase.state.OnboardingGetAllStatesUseCase
import com.syverix.profile.registration.discipline.studentflow.DisciplineStudentFlowContract.Event.OnNextClick
import com.syverix.profile.registration.discipline.studentflow.DisciplineStudentFlowContract.Event.OnNextClickForNotListed
import com.syverix.profile.registration.discipline.util.DisciplineTextUiModel
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call as fireSingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async

internal class DisciplineStudentFlowViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getAvailableDisciplinesUseCase: GetAvailableDisciplinesUseCase,
    private val onboardingGetAllStatesUseCase: OnboardingGetAllStatesUseCase,
    private val saveStudentGraduationDateUseCase: SaveStudentGraduationDateUseCase,
    private val saveStudentNotListedUseCase: SaveStudentNotListedUseCase,
    private val currentDateTimeProvider: CurrentDateTimeProvider,
    private val analyticsManager: AnalyticsManager,
) : MviViewModel<DisciplineStudentFlowContract.State, DisciplineStudentFlowContract.Event>(
    initialState = DisciplineStudentFlowContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default(),
) {

    /**
     * One-shot navigation signal carrying the title and description string resources for the
     * thanks screen; it is set with postValue from io coroutines.
     */
    val navigateToThanksForInterest = SingleLiveEvent<DisciplineTextUiModel>()
    /**
     * Payload-free one-shot signal, fired only when a submit fails.
     */
    val displayError = SingleLiveEvent<Unit>()

    public override fun reduce(
        state: DisciplineStudentFlowContract.State,
        event: DisciplineStudentFlowContract.Event
    ): DisciplineStudentFlowContract.State {
        // The state is matched first, so one event can mean different things: OnDataLoaded builds
        // Loaded while in Loading, but in Loaded it only clears isLoading.
        return when (state) {
            is DisciplineStudentFlowContract.State.Loading -> reduceLoading(state, event)
            is DisciplineStudentFlowContract.State.Loaded -> reduceLoaded(state, event)
            is DisciplineStudentFlowContract.State.Error -> reduceError(state, event)
        }
    }

    fun reduceLoading(
        state: DisciplineStudentFlowContract.State.Loading,
        event: DisciplineStudentFlowContract.Event
    ) = when (event) {
        // Each OnInit received while still Loading starts another fetch, because loadData launches
        // unconditionally.
        DisciplineStudentFlowContract.Event.OnInit -> loadData()
        is InternalEvent.OnDataLoaded -> {
            // The current date is read once, when the data arrives, and is kept in the Loaded
            // state.
            DisciplineStudentFlowContract.State.Loaded(
                disciplines = event.disciplines,
                states = event.states,
                currentDate = currentDateTimeProvider.currentDate()
            )
        }
        is InternalEvent.OnDataLoadError -> {
            // The Error state holds no data, so the exception carried by the event is not kept.
            DisciplineStudentFlowContract.State.Error
        }
        else -> state
    }

    fun reduceLoaded(
        state: DisciplineStudentFlowContract.State.Loaded,
        event: DisciplineStudentFlowContract.Event
    ): DisciplineStudentFlowContract.State {
        return when (event) {
            is OnNextClick -> {
                postStudentData(state, event)
            }
            is OnNextClickForNotListed -> {
                postStudentNotListedData(state, event)
            }
            is InternalEvent.OnSubmitError -> state.copy(
                isLoading = false
            ).also {
                // The error signal is fired as a side effect inside the reducer, alongside
                // returning the state with isLoading cleared.
                displayError.fireSingleLiveEvent()
            }
            else -> state.copy(
                isLoading = false
            )
        }
    }

    fun reduceError(
        state: DisciplineStudentFlowContract.State.Error,
        event: DisciplineStudentFlowContract.Event
    ): DisciplineStudentFlowContract.State {
        // Only OnInit leaves Error, which makes it the retry path back through loadData.
        return when (event) {
            is DisciplineStudentFlowContract.Event.OnInit -> loadData()
            else -> state
        }
    }

    fun loadData(
    ): DisciplineStudentFlowContract.State {
        // Turns an uncaught failure of the fetch into an OnDataLoadError event that goes through
        // the reducer.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            sendEvent(InternalEvent.OnDataLoadError(exception))
        }

        launchOnViewModel(dispatcherProvider.io() + exceptionHandler) {
            // Async calls in parallel.
            val disciplinesDeferred = async { getAvailableDisciplinesUseCase.getAvailableDisciplines() }
            // Both fetches run concurrently, and the event is sent only after both complete, so
            // Loaded never gets partial data; a failure in either goes to the handler.
            val statesDeferred = async { onboardingGetAllStatesUseCase.getAllStates() }

            sendEvent(
                InternalEvent.OnDataLoaded(
                    disciplines = disciplinesDeferred.await(),
                    states = statesDeferred.await(),
                )
            )
        }
        // Returns Loading at once; the fetched data arrives later as an event.
        return DisciplineStudentFlowContract.State.Loading
    }

    fun postStudentData(
        state: DisciplineStudentFlowContract.State.Loaded,
        event: OnNextClick
    ): DisciplineStudentFlowContract.State {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            sendEvent(InternalEvent.OnSubmitError(exception))
        }

        launchOnViewModel(dispatcherProvider.io() + exceptionHandler) {
            // Tracking happens before the save, so the tap is recorded even if the save then
            // fails.
            analyticsManager.track(AnalyticsEvent.PreAccountButtonTapped.DisciplineSelectionStudentSubmit)

            // Plain concatenation, e.g. year "2026" and month "05" give "2026-05"; no padding is
            // added, so month "5" gives "2026-5".
            val graduationDate = event.graduationYear + "-" + event.graduationMonth
            // first throws when no discipline name matches; inside this coroutine that failure
            // reaches the handler as OnSubmitError.
            val discipline = state.disciplines.first { it.name == event.selectedDisciplineName }

            // selectedStateId.toLong throws on non-numeric text, which also surfaces as
            // OnSubmitError.
            saveStudentGraduationDateUseCase(
                discipline.id,
                graduationDate,
                event.selectedStateId.toLong(),
                event.email
            )
            // Posted, as this coroutine runs on the io dispatcher.
            navigateToThanksForInterest.postValue(
                DisciplineTextUiModel(
                    R.string.discipline_keep_you_in_the_loop_title,
                    R.string.discipline_thanks_for_interest_student_description
                ))

            // Resending the lists captured at click time ends the busy state through
            // reduceLoaded's fallback branch.
            sendEvent(InternalEvent.OnDataLoaded(state.disciplines, state.states))
        }

        // Stays busy until either OnDataLoaded or OnSubmitError arrives.
        return state.copy(
            isLoading = true,
        )
    }

    fun postStudentNotListedData(
        state: DisciplineStudentFlowContract.State.Loaded,
        event: OnNextClickForNotListed
    ): DisciplineStudentFlowContract.State {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            sendEvent(InternalEvent.OnSubmitError(exception))
        }

        launchOnViewModel(dispatcherProvider.io() + exceptionHandler) {
            // Uses the same order as the graduation path: track, save, navigate, then clear the
            // busy flag.
            analyticsManager.track(AnalyticsEvent.PreAccountButtonTapped.DisciplineSelectionNotListedStudentSubmit)

            saveStudentNotListedUseCase(
                discipline = event.discipline,
                stateId = event.selectedStateId.toLong(),
                email = event.email
            )
            // Navigation is posted only after the save returns, so a failed save skips it.
            navigateToThanksForInterest.postValue(
                DisciplineTextUiModel(
                    R.string.discipline_keep_you_in_the_loop_title,
                    R.string.discipline_thanks_for_interest_student_not_listed_description
                ))

            // Clears isLoading through reduceLoaded's fallback branch.
            sendEvent(InternalEvent.OnDataLoaded(state.disciplines, state.states))
        }

        return state.copy(
            isLoading = true,
        )
    }

    /**
     * Events raised by this view model's own coroutines rather than by the UI; they subclass the
     * contract's Internal event type.
     */
    internal sealed class InternalEvent : DisciplineStudentFlowContract.Event.Internal() {
        data class OnDataLoaded(val disciplines: List<Discipline>, val states: List<com.syverix.coredomain.model.common.State>) :
            InternalEvent()

        /**
         * The reducers match only on the type of this event and never read its exception.
         */
        data class OnDataLoadError(val exception: Throwable) : InternalEvent()
        data class OnSubmitError(val exception: Throwable) : InternalEvent()

    }
}
