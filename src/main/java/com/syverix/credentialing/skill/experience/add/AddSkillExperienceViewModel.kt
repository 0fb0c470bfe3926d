/*
 * Backs the add-skill-experience dialog by reducing UI events into screen state, tracking
 * analytics for toggles and saves, and running the save in a coroutine. A save event marks the
 * state as loading and launches the use case on the IO dispatcher. The coroutine then sends back
 * an internal success or error event, which passes through reduce again to clear loading and emit
 * a one-off effect. A validation failure with a non-blank message shows that message, and any
 * other failure shows a generic retry string.
 */
package com.syverix.credentialing.skill.experience.add

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent.SkillsExperienceButtonTapped.SkillsAddExperience
import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.coreui.date.StringDateRange
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.exceptions.SkillExperienceValidationException
import com.syverix.credentialing.domain.usecase.skill.experience.UpdateSkillExperiencesUseCase
import com.syverix.credentialing.skill.experience.add.mapper.SkillExperienceDateRangeMapper
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.time.CurrentDateTimeProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Screen state is derived once from the dialog args here. The "present" switch is enabled unless a
 * single experience is added to a skill the user already works in now (only one period may go on
 * to the present); "Add another experience" is shown in every other case.
 */
class AddSkillExperienceViewModel @AssistedInject constructor(
    @Assisted private val args: AddSkillExperienceFragmentDialogArgs,
    dateTimeProvider: CurrentDateTimeProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val dateRangeMapper: SkillExperienceDateRangeMapper,
    private val updateSkillExperiencesUseCase: UpdateSkillExperiencesUseCase,
    private val analyticsManager: AnalyticsManager
) : MviEffectViewModel<AddSkillExperienceContract.State, AddSkillExperienceContract.Event, AddSkillExperienceContract.Effect>(
    AddSkillExperienceContract.State(
        skillName = args.skillName,
        currentDate = dateTimeProvider.currentDate(),
        displayedCurrentDate = dateRangeMapper.formatDate(dateTimeProvider.currentDate()),
        enabledPresentExperienceSwitcher = args.isAddMultiExperiencesMode || !args.userCurrentlyWorkingOnThisSkill,
        isAddAnotherExperienceVisible = args.isAddMultiExperiencesMode || !args.userCurrentlyWorkingOnThisSkill,
        isAddMultiExperiencesMode = args.isAddMultiExperiencesMode
    ),
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {
    /**
     * Each event is turned into a new state here. Events that only track analytics, and any
     * unmatched event, return lastState unchanged.
     */
    override fun reduce(
        lastState: AddSkillExperienceContract.State,
        event: AddSkillExperienceContract.Event
    ): AddSkillExperienceContract.State {
        var state = lastState
        when (event) {
            is AddSkillExperienceContract.Event.OnSave -> {
                // Returns at once with loading set, while the actual save finishes later and
                // reports through an internal event.
                state = updateUserSkillExperience(state, event.displayedDateRanges)
            }

            is AddSkillExperienceContract.Event.OnAddPreviousExperienceClicked -> {
                analyticsManager.track(SkillsAddExperience.AddPreviousExperience)
            }
            is AddSkillExperienceContract.Event.OnCheckCurrentlyWorkingOnThisSkill -> {
                state = onCheckCurrentlyWorking(state, event.isChecked)
            }

            is InternalEvent.OnUpdateSuccess -> {
                // Loading is cleared in the same reduction that emits the Success effect, so the
                // dialog leaves its busy state when it is notified.
                state = state.copy(isLoading = false)
                sendEffect(AddSkillExperienceContract.Effect.Success)
            }

            is InternalEvent.OnUpdateError -> {
                state = handleUpdateError(state, event.error)
            }

            else -> Unit
        }
        return state
    }

    /**
     * Returns a state straight away, without waiting for the save. The entered string ranges are
     * kept in state and are converted to local date ranges only for the use case call.
     */
    fun updateUserSkillExperience(
        lastState: AddSkillExperienceContract.State,
        displayedDateRanges: List<StringDateRange>
    ): AddSkillExperienceContract.State {
        // Failures of the save are reported back as an internal event
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            sendEvent(InternalEvent.OnUpdateError(throwable))
        }
        // If tracking, mapping or the use case throws, execution skips the success event and
        // reaches the handler, so one of the two internal events follows each launch.
        viewModelScope.launch(dispatcherProvider.io() + exceptionHandler) {
            analyticsManager.track(SkillsAddExperience.Save)
            updateSkillExperiencesUseCase.updateSkillExperiences(
                skillId = args.skillId,
                listOfExperiences = displayedDateRanges.map {
                    // Conversion runs inside the coroutine, so a range the mapper rejects is
                    // reported through the error event instead of being thrown from reduce.
                    dateRangeMapper.toLocalDateRange(it)
                }
            )
            sendEvent(InternalEvent.OnUpdateSuccess)
        }
        // listOfExperience keeps the strings exactly as displayed, so the dialog can still show
        // what was submitted while loading.
        return lastState.copy(
            listOfExperience = displayedDateRanges,
            isLoading = true
        )
    }

    fun handleUpdateError(
        lastState: AddSkillExperienceContract.State,
        error: Throwable
    ): AddSkillExperienceContract.State {
        // Only validation exceptions may show their own message. Every other throwable gets the
        // generic retry text.
        if (error is SkillExperienceValidationException) {
            // A null message is treated like a blank one. For example, a message of "  " falls
            // through to the generic error.
            val errorMessage = error.message ?: ""
            if (errorMessage.isNotBlank()) {
                sendEffect(AddSkillExperienceContract.Effect.ShowError(errorMessage))
            } else {
                sendEffect(
                    AddSkillExperienceContract.Effect.ShowGeneralError(
                        R.string.unexpected_error_retry_message
                    )
                )
            }
        } else {
            sendEffect(
                AddSkillExperienceContract.Effect.ShowGeneralError(
                    R.string.unexpected_error_retry_message
                )
            )
        }
        // Loading is cleared whichever error branch ran, so the user can try saving again.
        return lastState.copy(isLoading = false)
    }

    fun onCheckCurrentlyWorking(
        lastState: AddSkillExperienceContract.State,
        isChecked: Boolean
    ): AddSkillExperienceContract.State {
        // Only the checked flag changes. Whether the switch is enabled was fixed at construction
        // and is not recomputed here.
        val newState = lastState.copy(presentExperienceChecked = isChecked)
        val analyticsEvent = if (isChecked) {
            SkillsAddExperience.PresentToggleOn
        } else {
            SkillsAddExperience.PresentToggleOff
        }
        analyticsManager.track(analyticsEvent)
        return newState
    }

    /**
     * These are events the view model sends to itself from the save coroutine, and they are
     * reduced like UI events.
     */
    sealed class InternalEvent : AddSkillExperienceContract.Event.Internal() {
        data object OnUpdateSuccess : InternalEvent()

        data class OnUpdateError(val error: Throwable) : InternalEvent()
    }

    /**
     * Supplies the dialog args when the view model is created, while the other constructor
     * dependencies are injected.
     */
    @AssistedFactory
    interface Factory :
        ViewModelAssistedFactory<AddSkillExperienceViewModel, AddSkillExperienceFragmentDialogArgs>
}
