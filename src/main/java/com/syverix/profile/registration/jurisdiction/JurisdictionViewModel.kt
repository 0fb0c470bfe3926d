/*
 * Runs the registration step where the user picks a specialty, as a state machine. reduce maps
 * each event against the current State. loadData and postSpecialtyAndState start background work
 * and return the next State at once. Their outcomes come back as InternalEvent values that reduce
 * handles.
 */
package com.syverix.profile.registration.jurisdiction

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.coredomain.model.common.Specialty
import com.syverix.coreui.vm.launch as launchOn
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureSpecialtiesToAddUseCase
import com.syverix.credentialing.domain.usecase.specialty.SetUserSpecialtyUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.registration.jurisdiction.JurisdictionContract.Event
import com.syverix.profile.registration.jurisdiction.JurisdictionContract.State
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class JurisdictionViewModel(
  private val dispatcherProvider: DispatcherProvider,
  private val getLicensureSpecialtiesToAddUseCase: GetLicensureSpecialtiesToAddUseCase,
  private val analyticsManager: AnalyticsManager,
  private val sendOnboardingActionAnalyticsEventUseCase: SendOnboardingActionAnalyticsEventUseCase,
  private val setUserSpecialtyUseCase: SetUserSpecialtyUseCase
) : MviViewModel<State, Event>(State.Loading, dispatcherProvider.main(), dispatcherProvider.io()) {
  /**
   * Fired only after the selected specialty is saved and the added-specialty event is tracked
   * without an exception.
   */
  val navigateNext = SingleLiveEvent<Unit>()

  private fun trackOnboardingEvent() {
    // Tracking failures are only logged
    val handler = CoroutineExceptionHandler { _, throwable ->
      Timber.w(throwable)
    }
    // Launched separately so the move to Loaded does not wait for this call.
    viewModelScope.launch(dispatcherProvider.default() + handler) {
      sendOnboardingActionAnalyticsEventUseCase(
        AnalyticsEvent.OnboardingAction.OnboardingActionEventType.Specialty
      )
    }
  }

  /**
   * Also reached from Error on OnInit, so a retry moves the screen back to Loading. The fetch
   * result later arrives as OnDataLoaded or OnDataLoadError.
   */
  fun loadData(): State {
    launchOn(dispatcherProvider.default()) {
      try {
        val specialties = getLicensureSpecialtiesToAddUseCase.execute()
        sendEvent(InternalEvent.OnDataLoaded(specialties))
      } catch (ex: Exception) {
        sendEvent(InternalEvent.OnDataLoadError(ex))
      }
    }
    return State.Loading
  }

  fun postSpecialtyAndState(loadedState: State.Loaded): State {
    launchOn(dispatcherProvider.default()) {
      try {
        // With no specialty selected, requireNotNull throws IllegalArgumentException. The catch
        // below turns that into OnSubmitError.
        setUserSpecialtyUseCase.setUserSpecialty(requireNotNull(loadedState.selectedSpecialty))
        analyticsManager.track(AnalyticsEvent.Onboarding.SpecialtyAdded)
        // A failure in either call before this point skips navigation.
        navigateNext.call()
      } catch (ex: Exception) {
        sendEvent(InternalEvent.OnSubmitError(ex))
      }
    }
    // Returned before the save finishes, and it clears any earlier failure flag.
    return loadedState.copy(inProgress = true, submitFailed = false)
  }

  override fun reduce(state: State, event: Event): State = when (state) {
    is State.Loading -> when (event) {
      is Event.OnInit -> loadData()
      is InternalEvent.OnDataLoaded -> {
        // Sent only on the Loading to Loaded transition, not on later events.
        trackOnboardingEvent()
        State.Loaded(
          availableSpecialties = event.specialties
        )
      }
      is InternalEvent.OnDataLoadError -> {
        // The cause of the failure is not kept in the state.
        State.Error
      }
      else -> state
    }
    is State.Error -> when (event) {
      is Event.OnInit -> loadData()
      else -> state
    }
    is State.Loaded -> when (event) {
      is Event.OnSpecialtyChanged -> {
        analyticsManager.track(AnalyticsEvent.RegistrationStepTwo.RegistrationProfessionalInfoSpecialtyValueSet)
        state.copy(selectedSpecialty = event.value)
      }
      is Event.OnSubmitClick -> {
        analyticsManager.track(AnalyticsEvent.RegistrationStepTwo.RegistrationProfessionalInfoContinueButtonTapped)
        postSpecialtyAndState(state)
      }
      is InternalEvent.OnSubmitError -> {
        // Clearing inProgress lets the user submit again, and the current selection is kept.
        state.copy(inProgress = false, submitFailed = true)
      }
      is Event.Analytics -> {
        analyticsManager.track(event.event)
        state
      }
      else -> state
    }
  }

  /**
   * Produced only inside this class; reduce handles each one in a single state.
   */
  sealed class InternalEvent : Event.Internal() {
    data class OnDataLoaded(val specialties: List<Specialty>) : InternalEvent()

    data class OnDataLoadError(val cause: Throwable) : InternalEvent()

    data class OnSubmitError(val reason: Exception) : InternalEvent()
  }
}
