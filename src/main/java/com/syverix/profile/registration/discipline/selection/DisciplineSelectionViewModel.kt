/*
 * Drives the discipline selection screen as a state machine over Loading, Loaded and Error. reduce
 * maps each event to the next state and starts side work along the way. loadData fetches
 * disciplines on the io dispatcher and feeds them back as OnDataLoaded, while OnNextClick either
 * checks shift counts for a real discipline or routes a special option. Results of background work
 * come back as InternalEvent values through sendEvent, and navigation and error prompts go out
 * through the SingleLiveEvent fields. The inProgress flag on Loaded is raised while opportunities
 * are checked and lowered by the events that end that work.
 */
package com.syverix.profile.registration.discipline.selection

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.coreui.vm.launch as launchCoroutine
import com.syverix.credentialing.domain.model.discipline.Discipline
import com.syverix.credentialing.domain.usecase.discipline.GetAvailableDisciplinesUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.strings.StringsResource
import com.syverix.profile.R
import com.syverix.profile.domain.model.discipline.unsupported.DisciplineUnsupportedType
import com.syverix.profile.domain.usecase.discipline.GetAvailableShiftCountUseCase
import com.syverix.profile.domain.usecase.discipline.SavePreAccountDataUseCase
import com.syverix.profile.registration.discipline.selection.DisciplineSelectionContract.State.Error
import com.syverix.profile.registration.discipline.selection.DisciplineSelectionContract.State.Loaded
import com.syverix.profile.registration.discipline.selection.DisciplineSelectionContract.State.Loading
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call as fire
import kotlinx.coroutines.launch

private const val NUMBER_OF_SHIFTS_TO_DISPLAY_OPPORTUNITIES = 100

class DisciplineSelectionViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getAvailableDisciplinesUseCase: GetAvailableDisciplinesUseCase,
    private val savePreAccountDataUseCase: SavePreAccountDataUseCase,
    private val getAvailableShiftCountUseCase: GetAvailableShiftCountUseCase,
    private val stringsResource: StringsResource,
    private val sendOnboardingActionAnalyticsEventUseCase: SendOnboardingActionAnalyticsEventUseCase,
    private val analyticsManager: AnalyticsManager,
) : MviViewModel<DisciplineSelectionContract.State, DisciplineSelectionContract.Event>(
    Loading,
    dispatcherProvider.main(),
    dispatcherProvider.io(),
) {
    /**
     * Each field is a one-shot signal the screen reacts to. navigateToOpportunities carries the
     * shift count, and navigateToUnsupportedScreen carries the reason.
     */
    internal val navigateToOpportunities = SingleLiveEvent<Int>()
    internal val navigateToCreateAccount = SingleLiveEvent<Unit>()
    internal val navigateToUnsupportedScreen =
        SingleLiveEvent<DisciplineUnsupportedType>()
    internal val navigateToDisciplineNotListed = SingleLiveEvent<Unit>()
    internal val navigateToStudentFlow = SingleLiveEvent<Unit>()
    internal val displayError = SingleLiveEvent<Unit>()

    /**
     * Sends the specialty onboarding analytics event in its own io coroutine, so the reducer does
     * not wait on it. Failures go to TrackOnboardingEventExceptionHandler.
     */
    private fun trackOnboardingEvent() {
        viewModelScope.launch(
            dispatcherProvider.io() +
                TrackOnboardingEventExceptionHandler(),
        ) {
            sendOnboardingActionAnalyticsEventUseCase.invoke(
                AnalyticsEvent.OnboardingAction.OnboardingActionEventType.Specialty,
            )
        }
    }

    /**
     * Runs side effects inline while computing the next state. An event that the current state
     * does not handle returns that state unchanged.
     */
    override fun reduce(
        currentState: DisciplineSelectionContract.State,
        event: DisciplineSelectionContract.Event,
    ): DisciplineSelectionContract.State = when (currentState) {
        Loading -> {
            when (event) {
                DisciplineSelectionContract.Event.OnInit -> {
                    // loadData only launches the fetch. The state stays Loading until OnDataLoaded
                    // or OnDataLoadError arrives.
                    loadData()
                    Loading
                }
                is InternalEvent.OnDataLoaded -> {
                    // Onboarding tracking happens once per successful load, when the list first
                    // becomes Loaded.
                    trackOnboardingEvent()
                    Loaded(event.disciplines)
                }
                is InternalEvent.OnDataLoadError -> {
                    Error
                }
                else -> currentState
            }
        }

        is Loaded -> {
            // List expand and selection are only tracked. Neither event matches a later branch, so
            // both fall through to the final else and keep the state.
            if (event is DisciplineSelectionContract.Event.OnListExpand) {
                analyticsManager.track(
                    AnalyticsEvent.RegistrationStepTwo.RegistrationProfessionalInfoSpecialtyViewed,
                )
            }

            if (event is DisciplineSelectionContract.Event.OnDisciplineSelect) {
                analyticsManager.track(
                    AnalyticsEvent.RegistrationStepTwo.RegistrationProfessionalInfoSpecialtyValueSet,
                )
            }

            if (event is DisciplineSelectionContract.Event.OnNextClick) {
                analyticsManager.track(
                    AnalyticsEvent.PreAccountButtonTapped.DisciplineSelectionNext,
                )
                analyticsManager.track(
                    AnalyticsEvent.RegistrationStepTwo.RegistrationProfessionalInfoContinueButtonTapped,
                )
                // selectDiscipline either starts a shift check, which raises inProgress, or routes
                // a special option, which keeps the state as is.
                selectDiscipline(currentState, event)
            } else if (event == InternalEvent.OnZipCodeNotSupported) {
                // Every submit outcome below lowers inProgress so the screen leaves its busy
                // state. The zip and region cases choose which unsupported reason is shown.
                navigateToUnsupportedScreen.postValue(
                    DisciplineUnsupportedType.REGION_NOT_SUPPORTED,
                )

                currentState.copy(inProgress = false)
            } else if (event == InternalEvent.OnDisciplineNotSupportedInRegion) {
                navigateToUnsupportedScreen.postValue(
                    DisciplineUnsupportedType.DISCIPLINE_NOT_AVAILABLE_IN_AREA,
                )

                currentState.copy(inProgress = false)
            } else if (event is InternalEvent.OnGeneralSubmitError) {
                displayError.fire()

                currentState.copy(inProgress = false)
            } else if (event == InternalEvent.FinishLoading) {
                currentState.copy(inProgress = false)
            } else {
                currentState
            }
        }

        // Error is left only on a fresh OnInit, which retries the load.
        Error -> {
            if (event is DisciplineSelectionContract.Event.OnInit) {
                loadData()
                Loading
            } else {
                currentState
            }
        }
    }

    /**
     * Returns Loading so a caller can use the result as the next state. A thrown error goes to
     * LoadDataExceptionHandler instead of reaching sendEvent.
     */
    fun loadData(): DisciplineSelectionContract.State {
        launchCoroutine(
            dispatcherProvider.io() +
                LoadDataExceptionHandler(
                    this,
                ),
        ) {
            val disciplines = getAvailableDisciplinesUseCase.getAvailableDisciplines()

            sendEvent(InternalEvent.OnDataLoaded(disciplines))
        }

        return Loading
    }

    /**
     * Runs three steps in order in one io coroutine: save the pre-account data, fetch the shift
     * count for the same discipline and zip code, then record SpecialtyAdded. An exception in any
     * step skips the remaining steps and goes to CheckOpportunitiesExceptionHandler.
     */
    fun checkOpportunities(
        currentState: Loaded,
        disciplineId: Long,
        zipCode: String,
    ): DisciplineSelectionContract.State {
        launchCoroutine(
            dispatcherProvider.io() +
                CheckOpportunitiesExceptionHandler(
                    this,
                ),
        ) {
            savePreAccountDataUseCase(disciplineId, zipCode)

            val availableShifts = getAvailableShiftCountUseCase.getAvailableShiftCount(
                disciplineId,
                zipCode,
            )

            analyticsManager.track(
                AnalyticsEvent.Onboarding.SpecialtyAdded,
            )

            // FinishLoading is queued before navigation, so inProgress is lowered whichever screen
            // comes next.
            sendEvent(InternalEvent.FinishLoading)

            onAvailableShiftsLoaded(availableShifts)
        }

        // The returned copy shows the busy state at once, before the coroutine finishes.
        return currentState.copy(inProgress = true)
    }

    /**
     * The count must be strictly greater than 100. A count of 101 opens the opportunities screen
     * with 101, while 100 or fewer goes straight to account creation.
     */
    fun onAvailableShiftsLoaded(availableShifts: Int) {
        if (availableShifts > 100) {
            navigateToOpportunities.postValue(availableShifts)
        } else {
            navigateToCreateAccount.fire()
        }
    }

    fun selectDiscipline(
        currentState: Loaded,
        event: DisciplineSelectionContract.Event.OnNextClick,
    ): DisciplineSelectionContract.State {
        // Matches the exact selected name, so the first discipline with that name wins. No match
        // means a special option was chosen.
        val selectedDiscipline = currentState.disciplines.firstOrNull {
            it.name == event.selectedDisciplineName
        }

        return if (selectedDiscipline != null) {
            checkOpportunities(currentState, selectedDiscipline.id, event.zipCode)
        } else {
            handleSpecialOptionSelection(currentState, event)
        }
    }

    /**
     * first throws NoSuchElementException when no not-listed option equals the selected name. Only
     * the not-listed and student ids navigate; any other id does nothing. The state is returned
     * unchanged either way.
     */
    fun handleSpecialOptionSelection(
        currentState: Loaded,
        event: DisciplineSelectionContract.Event.OnNextClick,
    ): DisciplineSelectionContract.State {
        // Special options are matched by their displayed text
        currentState.notListedOptions.first {
            stringsResource.getString(it) == event.selectedDisciplineName
        }.let {
            when (it) {
                R.string.discipline_not_listed -> navigateToDisciplineNotListed.fire()
                R.string.student -> navigateToStudentFlow.fire()
            }
        }

        return currentState
    }

    /**
     * Events raised inside the view model by background work. reduce acts on them only in the
     * states shown, so OnDataLoaded arriving in Error, for example, is ignored.
     */
    sealed class InternalEvent :
        DisciplineSelectionContract.Event.Internal() {
        data class OnDataLoaded(val disciplines: List<Discipline>) : InternalEvent()

        data class OnDataLoadError(val exception: Throwable) : InternalEvent()

        data object OnZipCodeNotSupported : InternalEvent()

        data class OnGeneralSubmitError(val exception: Throwable) : InternalEvent()

        data object FinishLoading : InternalEvent()

        data object OnDisciplineNotSupportedInRegion : InternalEvent()
    }
}
