/*
 * Runs the skill details screen as a state machine: each event passes through reduce, which picks
 * the next State from the current state and the event. Background work is started inside reduce,
 * and its outcome comes back as an InternalEvent through sendEvent, so every state change still
 * happens in reduce. One-off UI actions such as navigation and messages go out through sendEffect.
 * Loading waits for a load result, Loaded handles user actions and primary-skill changes, and
 * Error reacts only to OnInit.
 */
package com.syverix.credentialing.skill.details

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.skill.SkillDetailsNoExperienceException
import com.syverix.coredomain.model.common.skill.SkillDetails
import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.coreui.vm.launch
import com.syverix.credentialing.domain.usecase.skill.GetSkillDetailsUseCase
import com.syverix.credentialing.domain.usecase.skill.SetPrimarySkillUseCase
import com.syverix.credentialing.domain.usecase.skill.UnsetPrimarySkillUseCase
import com.syverix.credentialing.skill.details.SkillDetailsContract.Effect
import com.syverix.credentialing.skill.details.SkillDetailsContract.Event
import com.syverix.credentialing.skill.details.SkillDetailsContract.Event.Internal
import com.syverix.credentialing.skill.details.SkillDetailsContract.State
import com.syverix.credentialing.skill.details.SkillDetailsContract.State.Loaded
import com.syverix.credentialing.skill.details.mapper.SkillDetailsExperienceUiModelMapper
import com.syverix.foundation.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler

class SkillDetailsViewModel(
    private val args: SkillDetailsFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val getSkillDetailsUseCase: GetSkillDetailsUseCase,
    private val skillDetailsExperienceUiModelMapper: SkillDetailsExperienceUiModelMapper,
    private val setPrimarySkillUseCase: SetPrimarySkillUseCase,
    private val unsetPrimarySkillUseCase: UnsetPrimarySkillUseCase,
    private val analyticsManager: AnalyticsManager,
) : MviEffectViewModel<State, Event, Effect>(
    initialState = State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.io(),
) {

    interface Factory : ViewModelAssistedFactory<SkillDetailsViewModel, SkillDetailsFragmentArgs>

    /**
     * Results of coroutines launched here, sent back into reduce so that coroutines never change
     * the state directly.
     */
    sealed class InternalEvent : Internal() {
        data class OnDetailsLoaded(val skillDetails: SkillDetails) : InternalEvent()
        data class OnDetailsLoadError(val error: Throwable) : InternalEvent()
        data class OnPrimarySkillChangeSuccess(val setAsPrimary: Boolean) : InternalEvent()
        data class OnPrimarySkillChangeError(val error: Throwable) : InternalEvent()
    }

    init {
        // Sending OnInit while the state is Loading starts the first fetch through reduce.
        sendEvent(Event.OnInit)
    }

    override fun reduce(state: State, event: Event): State {
        return when (state) {
            State.Loading -> when (event) {
                // In Loading, any event not listed here falls to else and is ignored, including
                // user actions that arrive before the data.
                Event.OnInit -> loadSkillDetails()
                is InternalEvent.OnDetailsLoaded -> {
                    asLoadedState(event.skillDetails)
                }
                is InternalEvent.OnDetailsLoadError -> State.Error
                else -> state
            }
            is Loaded -> when (event) {
                // A repeated OnInit reloads the data and returns Loading, so the shown details are
                // dropped until the new result arrives.
                Event.OnInit -> {
                    loadSkillDetails()
                }
                Event.OnAddExperience -> {
                    sendEffect(Effect.OpenAddExperience(state.skillDetails))
                    state
                }
                is Event.OnEditExperience -> state.onEditExperience(event.experienceId)
                is Event.OnPrimarySkillChange -> state.onPrimarySkillChange(event.setAsPrimary)
                is InternalEvent.OnPrimarySkillChangeError -> state.onPrimarySkillChangeError()
                is InternalEvent.OnPrimarySkillChangeSuccess -> {
                    state.onPrimarySkillChangeSuccess(event.setAsPrimary)
                }
                else -> state
            }
            State.Error -> when (event) {
                Event.OnInit -> loadSkillDetails()
                else -> state
            }
        }
    }

    /**
     * Starts the fetch on the default dispatcher and returns Loading at once. Callers must use the
     * returned value as the new state, and the result later arrives as OnDetailsLoaded or
     * OnDetailsLoadError.
     */
    fun loadSkillDetails(): State {
        // A skill without experience has nothing to show, so the screen is closed instead of erroring
        val exceptionHandler = CoroutineExceptionHandler { _, error ->
            if (error == SkillDetailsNoExperienceException) {
                sendEffect(Effect.Close)
            } else {
                sendEvent(InternalEvent.OnDetailsLoadError(error))
            }
        }
        launch(dispatcherProvider.default() + exceptionHandler) {
            val skillDetails = getSkillDetailsUseCase.getSkillDetails(args.skillId)
            sendEvent(InternalEvent.OnDetailsLoaded(skillDetails))
        }
        return State.Loading
    }

    /**
     * isDifferentPrimarySkillSet is true only when this skill is not primary and the args carry a
     * current primary id. For example, isPrimarySkill false with an id present gives true, and
     * isPrimarySkill true gives false.
     */
    fun asLoadedState(skillDetails: SkillDetails): Loaded {
        return Loaded(
            skillDetails = skillDetails,
            experiencesToDisplay = skillDetails.experiences.map(skillDetailsExperienceUiModelMapper::toUiModel),
            isDifferentPrimarySkillSet = !skillDetails.isPrimarySkill && args.currentPrimarySkillId != null,
            currentPrimarySkillName = args.currentPrimarySkillName
        )
    }

    /**
     * Analytics is tracked before the change is confirmed. The returned state sets
     * isLoadingInProgress until a success or error event clears it.
     */
    fun Loaded.onPrimarySkillChange(setAsPrimary: Boolean): State {
        trackPrimarySkillToggle(setAsPrimary)

        val handler = CoroutineExceptionHandler { _, error ->
            sendEvent(InternalEvent.OnPrimarySkillChangeError(error))
        }
        launch(dispatcherProvider.default() + handler) {
            if (setAsPrimary) {
                setPrimarySkillUseCase.setPrimarySkill(args.skillId)
            } else {
                // Unsetting takes no skill id, unlike setting.
                unsetPrimarySkillUseCase.unsetPrimarySkill()
            }
            sendEvent(InternalEvent.OnPrimarySkillChangeSuccess(setAsPrimary))
        }
        return copy(isLoadingInProgress = true)
    }

    fun trackPrimarySkillToggle(setAsPrimary: Boolean) {
        val event = if (setAsPrimary) {
            AnalyticsEvent.SkillsExperienceButtonTapped.SkillsDetails.PrimarySkillToggleOn
        } else {
            AnalyticsEvent.SkillsExperienceButtonTapped.SkillsDetails.PrimarySkillToggleOff
        }
        analyticsManager.track(event)
    }

    /**
     * After setting, this skill is the primary, and after unsetting, no skill is. In both cases no
     * other primary remains, so isDifferentPrimarySkillSet becomes false and the name becomes this
     * skill's name or null.
     */
    fun Loaded.onPrimarySkillChangeSuccess(setAsPrimary: Boolean): Loaded {
        val newState = copy(
            skillDetails = skillDetails.copy(isPrimarySkill = setAsPrimary),
            isDifferentPrimarySkillSet = false,
            currentPrimarySkillName = if (setAsPrimary) skillDetails.name else null,
            isLoadingInProgress = false
        )
        sendEffect(Effect.DisplayPrimarySkillSuccess)
        return newState
    }

    /**
     * The skill details stay as they were before the toggle. Only the progress flag is cleared,
     * and an error effect is shown.
     */
    fun Loaded.onPrimarySkillChangeError(): Loaded {
        sendEffect(Effect.DisplayError)
        return copy(isLoadingInProgress = false)
    }

    fun Loaded.onEditExperience(experienceId: String): Loaded {
        analyticsManager.track(
            AnalyticsEvent.SkillsExperienceButtonTapped.SkillsDetails.EditPencil
        )
        // experienceId must match a loaded experience, because first throws when nothing matches.
        val experience = skillDetails.experiences.first { it.id == experienceId }
        sendEffect(Effect.OpenEditExperience(skillDetails, experience))
        return this
    }
}
