/*
 * Runs the add-skill screen. Creating it pushes an init event, and reduce maps each state and
 * event pair to a new state, starting background work where needed. The load and save coroutines
 * report back through InternalEvent values. Loading fetches the user's skills and the skills for
 * their specialty in parallel, shows only the ones not already held, and records the held IDs.
 * Saving merges the selected IDs with the held ones, updates them, then sends navigation and
 * success effects.
 */
package com.syverix.credentialing.skill.add

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.usecase.misc.GetAvailableSkillsUseCase
import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.coreui.vm.launch
import com.syverix.credentialing.domain.usecase.skill.GetUserSkillsUseCase
import com.syverix.credentialing.domain.usecase.skill.UpdateUserSkillsUseCase
import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase
import com.syverix.credentialing.skill.add.AddSkillContract.Effect
import com.syverix.credentialing.skill.add.AddSkillContract.Event
import com.syverix.credentialing.skill.add.AddSkillContract.State
import com.syverix.foundation.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async

class AddSkillViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getUserSpecialtyUseCase: GetUserSpecialtyUseCase,
    private val getAvailableSkillsUseCase: GetAvailableSkillsUseCase,
    private val getUserSkillsUseCase: GetUserSkillsUseCase,
    private val updateUserSkillsUseCase: UpdateUserSkillsUseCase,
    private val analyticsManager: AnalyticsManager
) : MviEffectViewModel<State, Event, Effect>(
    initialState = State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.io()
) {

    /**
     * IDs the user already holds, set only after a successful load. Saving uses them to keep
     * existing skills, and navigation uses them to pick its target.
     */
    private var userSkillsIds: List<String> = emptyList()

    init {
        push(Event.OnInit)
    }

    /**
     * Any event not listed for the current state leaves the state unchanged. For example, OnSave
     * during Loading is ignored, and OnInit from Error retries the load.
     */
    override fun reduce(
        state: State,
        event: Event
    ): State = when (state) {
        is State.Loading -> when (event) {
            is Event.OnInit -> getUserData()
            is InternalEvent.OnDataLoaded -> State.Loaded(
                specialtyAbbreviation = event.specialtyAbbreviation,
                skillsToDisplay = event.skillsToDisplay,
                selectedSkills = emptyList()
            )

            is InternalEvent.OnError -> State.Error
            else -> state
        }

        is State.Error -> when (event) {
            is Event.OnInit -> getUserData()
            else -> state
        }

        is State.Loaded -> when (event) {
            is Event.OnSave -> saveSkillsAndNavigate(state, event.selectedSkillNames)
            is InternalEvent.OnError -> state.copy(isLoading = false).also {
                // The loaded skills stay on screen; only the progress flag is cleared and the
                // error is shown once as an effect.
                sendEffect(Effect.ShowError)
            }

            else -> state
        }
    }

    /**
     * Returns Loading at once. The result arrives later as OnDataLoaded or OnError, which reduce
     * acts on only while in Loading.
     */
    fun getUserData(): State {
        val handler = CoroutineExceptionHandler { _, throwable ->
            push(InternalEvent.OnError(throwable))
        }

        launch(
            context = dispatcherProvider.io() + handler
        ) {
            // Both requests run at the same time. A failure in either one, including
            // requireNotNull on a missing specialty, goes to the handler as OnError.
            val userSkillsDeferred = async { getUserSkillsUseCase.getUserSkills() }

            val availableSkillsDeferred = async {
                val userSpecialty =
                    requireNotNull(getUserSpecialtyUseCase.getUserSpecialty())
                userSpecialty to getAvailableSkillsUseCase.getAvailableSkills(userSpecialty)
            }

            val userSkills = userSkillsDeferred.await()
            val (userSpecialty, availableSkills) = availableSkillsDeferred.await()

            // Only offer skills the user does not already have
            val skills = availableSkills.filter { availableSkill ->
                userSkills.none { it.id == availableSkill.id }
            }
            push(
                InternalEvent.OnDataLoaded(
                    userSpecialty.abbreviation,
                    skills
                )
            )
            userSkillsIds = userSkills.map { it.id }
        }
        return State.Loading
    }


    fun saveSkillsAndNavigate(
        state: State.Loaded,
        selectedSkillNames: Set<String>
    ): State.Loaded {
        // Selection is matched by name, not by ID. For example, displayed A(id1) and B(id2),
        // selected {"B"} and held [id9] give [id2, id9].
        val skillsIdsToSave =
            (state.skillsToDisplay
                .filter { it.name in selectedSkillNames }
                .map { it.id }) + userSkillsIds


        val handler = CoroutineExceptionHandler { _, throwable ->
            push(InternalEvent.OnError(throwable))
        }
        launch(
            context = dispatcherProvider.io() + handler
        ) {
            analyticsManager.track(AnalyticsEvent.SkillsExperienceButtonTapped.SkillsChecklist.Save)

            updateUserSkillsUseCase.updateUserSkills(skillsIdsToSave)

            navigateAfterSave()
            sendEffect(Effect.ShowSuccess)
        }
        // The progress flag stays set until OnError clears it; a successful save leaves the screen
        // through effects instead.
        return state.copy(
            isLoading = true
        )
    }

    /**
     * Uses the IDs as they were loaded before this save, so a user who had no skills is sent on to
     * the skill list.
     */
    fun navigateAfterSave() {
        // First skills added go on to the skill list; otherwise just close
        if (userSkillsIds.isEmpty()) {
            sendEffect(Effect.NavigateToSkillList)
        } else {
            sendEffect(Effect.Close)
        }
    }

    /**
     * These results from coroutines re-enter reduce through push, so every state change goes
     * through the reducer.
     */
    sealed class InternalEvent : Event.Internal() {
        data class OnDataLoaded(
            val specialtyAbbreviation: String,
            val skillsToDisplay: List<Skill>
        ) : InternalEvent()

        data class OnError(val error: Throwable) : InternalEvent()
    }
}
