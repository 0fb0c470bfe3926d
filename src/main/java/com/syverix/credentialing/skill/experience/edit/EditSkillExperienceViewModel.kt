/*
 * Drives a dialog that edits or deletes one skill experience. The starting state comes from the
 * dialog arguments and the current date. The UI sends events to reduce. Save and delete each
 * launch a coroutine that calls a use case and then feeds an internal success or error event back
 * into reduce. Those events clear the loading flags and send one-shot effects with success
 * messages or errors.
 */
package com.syverix.credentialing.skill.experience.edit

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.common.date.LocalDateRangeEnd
import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.coreui.date.StringDateRange
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.exceptions.SkillExperienceValidationException
import com.syverix.credentialing.domain.usecase.skill.experience.DeleteSkillExperiencesUseCase
import com.syverix.credentialing.domain.usecase.skill.experience.EditSingleSkillExperienceUseCase
import com.syverix.credentialing.skill.experience.add.mapper.SkillExperienceDateRangeMapper
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceContract.Effect
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceContract.Event
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceContract.State
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.time.CurrentDateTimeProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The initial state marks the experience as present when its range ends at Present. The
 * present-experience switcher is hidden only when the experience is not present and
 * args.userCurrentlyWorkingOnThisSkill is true.
 */
class EditSkillExperienceViewModel @AssistedInject constructor(
    private val dispatcherProvider: DispatcherProvider,
    @Assisted private val args: EditSkillExperienceFragmentDialogArgs,
    dateTimeProvider: CurrentDateTimeProvider,
    private val dateRangeMapper: SkillExperienceDateRangeMapper,
    private val editSingleSkillExperienceUseCase: EditSingleSkillExperienceUseCase,
    private val deleteSkillExperiencesUseCase: DeleteSkillExperiencesUseCase,
    private val analyticsManager: AnalyticsManager,
) : MviEffectViewModel<State, Event, Effect>(
    State(
        currentDate = dateTimeProvider.currentDate(),
        displayedCurrentDate = dateRangeMapper.formatDate(dateTimeProvider.currentDate()),
        dateRange = dateRangeMapper.toStringDateRange(args.skillExperience.dateRange),
        isPresentExperience = args.isCurrentUserExperience(),
        presentExperienceChecked = args.isCurrentUserExperience(),
        showPresentExperienceSwitcher = args.isCurrentUserExperience() || !args.userCurrentlyWorkingOnThisSkill,
    ),
    dispatcherProvider.main(),
    dispatcherProvider.io(),
) {

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<EditSkillExperienceViewModel, EditSkillExperienceFragmentDialogArgs>

    /**
     * These events are sent only by the save and delete coroutines, so request results pass
     * through reduce like any UI event.
     */
    sealed class InternalEvent : Event.Internal() {
        data object OnUpdateSuccess : InternalEvent()
        data object OnDeleteSuccess : InternalEvent()
        data class OnUpdateRequestError(val error: Throwable) : InternalEvent()
        data class OnDeleteRequestError(val error: Throwable) : InternalEvent()
    }

    /**
     * Each branch returns the next state. Network work and effects are started as side effects
     * inside the helpers, so reduce itself never waits on a request.
     */
    override fun reduce(state: State, event: Event) = when (event) {
        is Event.OnSave -> {
            state.updateUserSkillExperience(displayedDateRanges = event.displayedDateRanges)
        }
        is Event.OnDelete -> {
            state.deleteSkillExperience()
        }
        is Event.OnCheckCurrentlyWorkingOnThisSkill -> {
            // Toggling the switch sets both present flags to the same value, so they stay equal
            // until the next toggle.
            state.copy(
                isPresentExperience = event.isChecked,
                presentExperienceChecked = event.isChecked
            )
        }
        is InternalEvent.OnUpdateSuccess -> {
            // `also` sends the success effect while still returning the copy with saving no longer
            // marked as loading.
            state.copy(isSaveLoading = false).also {
                showUpdateSuccess()

            }
        }
        is InternalEvent.OnDeleteSuccess -> {
            state.copy(isDeleteLoading = false).also {
                showDeleteSuccess()
            }
        }
        is InternalEvent.OnUpdateRequestError -> {
            state.handleRequestError(event.error)
        }
        is InternalEvent.OnDeleteRequestError -> {
            state.handleRequestError(event.error)
        }
        else -> state
    }

    /**
     * `apply` runs the error dispatch only for its effects. The following copy then clears both
     * loading flags, whichever request failed.
     */
    fun State.handleRequestError(error: Throwable): State = apply {
        when (error) {
            is SkillExperienceValidationException -> {
                // A null message becomes empty, which showValidationError turns into the general
                // error.
                showValidationError(error.message.orEmpty())
            }
            is ValidationException -> {
                showValidationError(error.message.orEmpty())
            }
            else -> {
                showGeneralError()
            }
        }
    }.copy(
        isSaveLoading = false,
        isDeleteLoading = false,
    )

    fun showDeleteSuccess() {
        sendEffect(Effect.Success(R.string.skills_edit_experience_deleted_success_message))
    }

    /**
     * A message that is empty or only whitespace, such as "  ", falls back to the general error
     * instead of an empty error effect.
     */
    fun showValidationError(validationMessage: String) {
        when {
            validationMessage.isNotBlank() -> {
                sendEffect(Effect.ShowError(validationMessage))
            }
            else -> {
                showGeneralError()
            }
        }
    }

    fun showGeneralError() {
        sendEffect(
            Effect.ShowGeneralError(R.string.unexpected_error_retry_message)
        )
    }

    fun showUpdateSuccess() {
        sendEffect(Effect.Success(R.string.skills_edit_experience_edited_success_message))
    }

    /**
     * Returns right away with the save marked as loading, while the request runs on the default
     * dispatcher. Any exception thrown in the coroutine, from date mapping or from the use case,
     * reaches the handler and becomes OnUpdateRequestError.
     */
    fun State.updateUserSkillExperience(displayedDateRanges: StringDateRange): State {
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            sendEvent(InternalEvent.OnUpdateRequestError(ex))
        }
        viewModelScope.launch(dispatcherProvider.default() + exceptionHandler) {
            val skillId = args.skillId
            val skillExperienceId = args.skillExperience.id

            // The mapping runs inside the coroutine, so a range that fails to convert is reported
            // through the same error path as a failed request.
            val domainDateRange =
                dateRangeMapper.toLocalDateRange(stringDateRange = displayedDateRanges)

            editSingleSkillExperienceUseCase.editSkillExperience(
                skillId = skillId,
                experienceId = skillExperienceId,
                experienceDateRange = domainDateRange
            )

            // This is reached only after the use case returns without throwing.
            sendEvent(InternalEvent.OnUpdateSuccess)
        }
        // Storing the submitted strings keeps the user's entry in state while the save is in
        // flight.
        return copy(displayedDateRange = displayedDateRanges, isSaveLoading = true)
    }

    fun State.deleteSkillExperience(): State {
        // Tracking happens on every delete event before the request starts, so it is recorded even
        // when the delete later fails.
        analyticsManager.track(AnalyticsEvent.SkillsExperienceButtonTapped.SkillsDetails.Delete)
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            sendEvent(InternalEvent.OnDeleteRequestError(ex))
        }
        // Failures in the delete use case reach this handler and come back as
        // OnDeleteRequestError, which clears the loading flags.
        viewModelScope.launch(dispatcherProvider.default() + exceptionHandler) {
            val skillId = args.skillId
            val skillExperienceId = args.skillExperience.id

            deleteSkillExperiencesUseCase.deleteSkillExperiences(skillId, skillExperienceId)

            sendEvent(InternalEvent.OnDeleteSuccess)
        }
        // Only the delete loading flag changes here, and the displayed range stays as it was.
        return copy(displayedDateRange = displayedDateRange, isDeleteLoading = true)
    }
}

/**
 * An experience counts as current only when its range end is LocalDateRangeEnd.Present. Any other
 * end type makes it a past experience.
 */
private fun EditSkillExperienceFragmentDialogArgs.isCurrentUserExperience() =
    skillExperience.dateRange.end is LocalDateRangeEnd.Present
