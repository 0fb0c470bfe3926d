/*
 * Drives a skills-and-EMR list screen as a state machine: reduce takes the current state (Loading,
 * Loaded or Error) and an event and returns the next state. Slow work runs in coroutines that
 * report back by pushing InternalEvent values into the same reduce. Construction pushes OnInit,
 * which fetches skills and EMRs in parallel; the result moves Loading to Loaded, and a failure
 * moves it to Error. In Loaded, taps send one-shot effects for navigation and messages. Deletes
 * set deleteInProgress, run the removal in the background, and clear the flag when the success or
 * error event arrives.
 */
package com.syverix.credentialing.skill.list

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.coreui.vm.launch
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.exceptions.DeleteShiftBeforePerformingActionException
import com.syverix.credentialing.domain.model.skill.Emr
import com.syverix.credentialing.domain.usecase.skill.GetUserSkillsUseCase
import com.syverix.credentialing.domain.usecase.skill.RemoveUserSkillUseCase
import com.syverix.credentialing.domain.usecase.skill.emr.GetUserEmrsUseCase
import com.syverix.credentialing.domain.usecase.skill.emr.RemoveUserEmrUseCase
import com.syverix.credentialing.skill.list.SkillListContract.Effect
import com.syverix.credentialing.skill.list.SkillListContract.Event
import com.syverix.credentialing.skill.list.SkillListContract.State
import com.syverix.foundation.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class SkillListViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getUserSkillsUseCase: GetUserSkillsUseCase,
    private val getUserEmrsUseCase: GetUserEmrsUseCase,
    private val removeUserSkillUseCase: RemoveUserSkillUseCase,
    private val removeUserEmrUseCase: RemoveUserEmrUseCase,
    private val analyticsManager: AnalyticsManager,
) : MviEffectViewModel<State, Event, Effect>(
    initialState = State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default(),
) {

    /**
     * The initial state is Loading, and Loading handles OnInit, so this push starts the first
     * fetch as soon as the view model exists.
     */
    init {
        push(Event.OnInit)
    }

    override fun reduce(state: State, event: Event): State {
        return when (state) {
            is State.Loading -> {
                // While loading, only OnInit and the two load outcomes have any effect. Taps and
                // delete requests that arrive before data exists are dropped unchanged.
                return when (event) {
                    is Event.OnInit -> {
                        getUserData()
                    }
                    is InternalEvent.OnDataLoaded -> {
                        // Sorting descending on a Boolean puts primary skills first, and the sort
                        // is stable, so the rest keep their order. For example, [A(false),
                        // B(true), C(false)] becomes [B, A, C].
                        State.Loaded(skills = event.skills.sortedByDescending { it.isPrimary }, emrs = event.emrs)
                    }
                    is InternalEvent.OnDataLoadError -> {
                        State.Error
                    }
                    else -> {
                        state
                    }
                }
            }
            is State.Loaded -> {
                return when (event) {
                    is Event.OnInit -> {
                        // A refresh returns Loading, so the current list is replaced by the
                        // loading state until the new fetch reports back.
                        getUserData()
                    }
                    is Event.OnSkillClick -> {
                        onSkillClick(state, event)
                    }
                    is Event.OnAddSkill -> {
                        onAddSkill(state)
                    }
                    is Event.OnAddEmr -> {
                        onAddEmr(state)
                    }
                    is Event.OnDeleteSkill -> {
                        deleteUserSkill(state, event.skillId)
                    }
                    is Event.OnDeleteEmr -> {
                        deleteUserEmr(state, event.emrId)
                    }
                    is InternalEvent.OnDeleteSkillSuccess -> {
                        // The list shown after a delete is exactly what removeSkill returned, not
                        // a local removal from the old list.
                        sendEffect(Effect.DisplaySuccess(R.string.skill_delete_success))
                        state.copy(skills = event.skills, deleteInProgress = false)
                    }
                    is InternalEvent.OnDeleteSkillError -> {
                        // A booked-shift conflict is shown as a dialog flag in state rather than
                        // the generic error effect. The flag stays set until OnDialogDismiss.
                        if (event.error is DeleteShiftBeforePerformingActionException) {
                            state.copy(deleteInProgress = false, displayBookedShiftAlert = true)
                        } else {
                            sendEffect(Effect.DisplayGeneralError)
                            state.copy(deleteInProgress = false)
                        }
                    }
                    is InternalEvent.OnDeleteEmrSuccess -> {
                        sendEffect(Effect.DisplaySuccess(R.string.emr_delete_success))
                        state.copy(emrs = event.emrs, deleteInProgress = false)
                    }
                    is InternalEvent.OnDeleteEmrError -> {
                        sendEffect(Effect.DisplayGeneralError)
                        state.copy(deleteInProgress = false)
                    }
                    // Both alert flags are cleared together, whichever one was showing.
                    Event.OnDialogDismiss -> {
                        state.copy(displayLastSkillAlert = false, displayBookedShiftAlert = false)
                    }
                    is Event.OnEditButtonClicked -> {
                        // Analytics fire only when entering edit mode. The state is unchanged
                        // either way.
                        if (event.inEditMode) analyticsManager.track(AnalyticsEvent.SkillsExperienceButtonTapped.SkillsPage.EditPencil)
                        state
                    }
                    is InternalEvent -> state
                }
            }
            is State.Error -> {
                // Error is left only through OnInit, for example a retry, which returns Loading
                // and refetches.
                return when (event) {
                    is Event.OnInit -> {
                        getUserData()
                    }
                    else -> state
                }
            }
        }
    }

    /**
     * Returns Loading at once. The outcome arrives later as OnDataLoaded or OnDataLoadError
     * through push.
     */
    private fun getUserData(): State {
        val handler = CoroutineExceptionHandler { _, error ->
            push(InternalEvent.OnDataLoadError(error))
        }

        launch(dispatcherProvider.io() + handler) {
            // Both calls start before either is awaited, so they run concurrently. If either
            // fails, the whole block fails, so OnDataLoaded is pushed only when both lists were
            // fetched.
            val skillsJob = async { getUserSkillsUseCase.getUserSkills() }
            val emrsJob = async { getUserEmrsUseCase.getUserEmrs() }

            val skills = skillsJob.await()
            val emrs = emrsJob.await()

            push(InternalEvent.OnDataLoaded(skills = skills, emrs = emrs))
        }

        return State.Loading
    }

    private fun onSkillClick(currentState: State.Loaded, event: Event.OnSkillClick): State.Loaded {
        analyticsManager.track(AnalyticsEvent.SkillsExperienceButtonTapped.SkillsPage.Skill)
        // first throws if no skill has this id, so the id must come from the list currently shown.
        val skill = currentState.skills.first { it.id == event.skillId }
        // Null when no skill is marked primary. It is passed through to the details screen as is.
        val primarySkill = currentState.skills.firstOrNull { it.isPrimary }
        val effect = if (skill.summary == null) {
            // If skill has no experience = NavigateToAddSkillExperience
            Effect.NavigateToAddSkillExperience(event.skillId, event.skillName)
        } else {
            // The name from the event is not needed here; details navigation takes the id and the
            // primary skill.
            Effect.NavigateToSkillDetails(event.skillId, primarySkill)
        }
        sendEffect(effect)
        return currentState
    }

    /**
     * State is unchanged; the navigation happens only through the effect. onAddEmr below follows
     * the same pattern.
     */
    private fun onAddSkill(currentState: State): State {
        analyticsManager.track(AnalyticsEvent.SkillsExperienceButtonTapped.SkillsPage.AddSkill)
        sendEffect(Effect.NavigateToAddSkill)
        return currentState
    }

    private fun onAddEmr(currentState: State): State {
        analyticsManager.track(AnalyticsEvent.SkillsExperienceButtonTapped.SkillsPage.EMRExperience)
        sendEffect(Effect.NavigateToAddEmr)
        return currentState
    }

    /**
     * The delete is tracked in analytics in both branches. A skill is removed only when more than
     * one exists: with 2 skills the removal runs, but with 1 the last-skill alert is shown
     * instead, so this path never leaves the user with no skills.
     */
    private fun deleteUserSkill(currentState: State.Loaded, skillId: String): State {
        analyticsManager.track(AnalyticsEvent.SkillsExperienceButtonTapped.SkillsPage.DeleteSkill)
        return if (currentState.skills.size > 1) {
            val handler = CoroutineExceptionHandler { _, error ->
                push(InternalEvent.OnDeleteSkillError(error))
            }

            launch(dispatcherProvider.io() + handler) {
                val skills = removeUserSkillUseCase.removeSkill(skillId)
                push(InternalEvent.OnDeleteSkillSuccess(skills))
            }

            // deleteInProgress stays true until OnDeleteSkillSuccess or OnDeleteSkillError clears
            // it.
            currentState.copy(deleteInProgress = true)
        } else {
            currentState.copy(displayLastSkillAlert = true)
        }
    }

    /**
     * Unlike skills, EMRs have no minimum count and no analytics event. Any failure becomes the
     * generic error effect.
     */
    private fun deleteUserEmr(currentState: State.Loaded, emrId: Long): State {
        val handler = CoroutineExceptionHandler { _, error ->
            push(InternalEvent.OnDeleteEmrError(error))
        }

        launch(dispatcherProvider.io() + handler) {
            val emrs = removeUserEmrUseCase.removeUserEmr(emrId)
            push(InternalEvent.OnDeleteEmrSuccess(emrs))
        }

        return currentState.copy(deleteInProgress = true)
    }

    /**
     * These events are pushed only by this view model's own coroutines. Loaded ignores any it does
     * not match, and Loading handles only the two load results.
     */
    sealed class InternalEvent : Event.Internal() {
        data class OnDataLoaded(val skills: List<Skill>, val emrs: List<Emr>) : InternalEvent()
        data class OnDataLoadError(val error: Throwable) : InternalEvent()
        data class OnDeleteSkillSuccess(val skills: List<Skill>) : InternalEvent()
        data class OnDeleteEmrSuccess(val emrs: List<Emr>) : InternalEvent()
        data class OnDeleteSkillError(val error: Throwable) : InternalEvent()
        data class OnDeleteEmrError(val error: Throwable) : InternalEvent()
    }
}
