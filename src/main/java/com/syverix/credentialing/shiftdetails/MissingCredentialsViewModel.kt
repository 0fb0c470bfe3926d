/*
 * Drives a screen that resolves one missing shift credential. reduce maps each user event to a new
 * ScreenState. The add paths start a background request that reports back by sending an
 * InternalEvent, which reduce then handles. While a request runs, processingRequest stays true.
 * Success and failure both show a toast, clear processingRequest and fire navigateBack, and
 * success also broadcasts a shift detail refresh. Adding a state needs a confirm dialog first,
 * while adding a skill starts at once.
 */
package com.syverix.credentialing.shiftdetails

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.model.shift.AddSkillCredential
import com.syverix.coredomain.model.shift.AddStateCredential
import com.syverix.coredomain.model.shift.MissingCredentials
import com.syverix.coredomain.model.shift.RequiredCredentials
import com.syverix.coreui.event.DataEvent
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.usecase.skill.AddUserSkillUseCase
import com.syverix.credentialing.domain.usecase.userstates.AddUserStateUseCase
import com.syverix.credentialing.shiftdetails.MissingCredentialsContract.AlertDialogState
import com.syverix.credentialing.shiftdetails.MissingCredentialsContract.Event
import com.syverix.credentialing.shiftdetails.MissingCredentialsContract.ScreenState
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call as emit
import kotlinx.coroutines.launch

/**
 * The screen starts from the credential passed at creation, and the main and default dispatchers
 * go to the MviViewModel base.
 */
class MissingCredentialsViewModel(
    private val missingCredentials: MissingCredentials,
    private val addUserSkillUseCase: AddUserSkillUseCase,
    private val addUserStateUseCase: AddUserStateUseCase,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val localEventBroadcastSource: LocalEventBroadcastSource,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsManager: AnalyticsManager,
) : MviViewModel<ScreenState, Event>(
    initialState = ScreenState(missingCredentials = missingCredentials),
    dispatcherProvider.main(),
    dispatcherProvider.default(),
) {

    /**
     * One-shot signals to the host: close the screen, or open the credentials flow for
     * RequiredCredentials.
     */
    val navigateBack = SingleLiveEvent<Unit>()
    val credentialsNavigation = SingleLiveEvent<Unit>()

    /**
     * Returns at once with processingRequest set and the dialog cleared, while the add request
     * runs on the io dispatcher; its result arrives later as an InternalEvent.
     */
    fun onAddState(
        state: ScreenState,
        stateAdd: State,
    ): ScreenState {
        analyticsManager.track(AnalyticsEvent.Credentialing.AddStateConfirmTapped)
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                addUserStateUseCase.addState(stateAdd)
                toastBroadcastSource.showSuccess(messageId = R.string.state_was_added)
                localEventBroadcastSource.broadcast(DataEvent.REFRESH_SHIFT_DETAIL)
                sendEvent(InternalEvent.OnAddCredentialSuccess)
            } catch (error: Exception) {
                toastBroadcastSource.showError(messageId = R.string.state_was_not_added)
                sendEvent(InternalEvent.OnAddCredentialFail(error))
            }
        }
        return state.copy(processingRequest = true, alertDialogState = null)
    }

    /**
     * Same flow as onAddState, but without analytics and without touching alertDialogState, since
     * no dialog is shown for skills.
     */
    fun onAddSkill(
        state: ScreenState,
        skill: Skill
    ): ScreenState {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                addUserSkillUseCase.addSkill(skill)
                toastBroadcastSource.showSuccess(
                    messageId = R.string.skill_was_added
                )
                localEventBroadcastSource.broadcast(DataEvent.REFRESH_SHIFT_DETAIL)
                sendEvent(InternalEvent.OnAddCredentialSuccess)
            } catch (error: Exception) {
                toastBroadcastSource.showError(
                    messageId = R.string.skill_was_not_added
                )
                sendEvent(InternalEvent.OnAddCredentialFail(error))
            }
        }
        return state.copy(processingRequest = true)
    }

    /**
     * Only valid while missingCredentials is an AddStateCredential, because the cast throws
     * otherwise. That holds when the confirm event comes from the dialog built in onNextClick.
     */
    fun ScreenState.onAddStateConfirm(): ScreenState {
        return onAddState(
            this,
            (this.missingCredentials as AddStateCredential).state
        )
    }

    fun ScreenState.onNextClick(): ScreenState {
        // RequiredCredentials only emits navigation and falls through to return the state
        // unchanged; the other two branches return their own state.
        when (this.missingCredentials) {
            is RequiredCredentials -> credentialsNavigation.emit()
            is AddSkillCredential -> return onAddSkill(
                this,
                this.missingCredentials.value
            )

            is AddStateCredential -> {
                analyticsManager.track(AnalyticsEvent.Credentialing.NeededProfileCredentialsAddStateTapped)
                return this.copy(
                    alertDialogState = AlertDialogState(
                        titleResId = R.string.add_state_question,
                        messageResId = R.string.add_state_verify_credential_message,
                        confirmButtonResId = R.string.confirm,
                        dismissButtonResId = R.string.cancel
                    )
                )
            }
        }
        return this
    }

    /**
     * The InternalEvent cases must come before the Event.Internal catch-all. Every InternalEvent
     * is an Event.Internal, so it would otherwise be matched by the catch-all and return the state
     * unchanged.
     */
    override fun reduce(state: ScreenState, event: Event): ScreenState {
        return when (event) {
            is Event.OnNextClick -> state.onNextClick()
            is Event.OnAddStateAlertConfirmClick -> state.onAddStateConfirm()
            is Event.OnAddStateAlertDismissClick -> state.copy(alertDialogState = null)
            is Event.OnCloseClick -> state.also { navigateBack.emit() }
            is InternalEvent.OnAddCredentialSuccess -> {
                state.copy(processingRequest = false).also { navigateBack.emit() }
            }
            // The screen closes after a failure too; the error toast has already been shown.
            is InternalEvent.OnAddCredentialFail -> {
                state.copy(processingRequest = false).also { navigateBack.emit() }
            }
            is Event.Internal -> state
        }
    }

    /**
     * Results posted back by the add coroutines; extending Event.Internal lets them pass through
     * reduce.
     */
    sealed class InternalEvent : Event.Internal() {
        data object OnAddCredentialSuccess : InternalEvent()
        data class OnAddCredentialFail(val error: Exception) : InternalEvent()
    }

    /**
     * Assisted factory keyed by the MissingCredentials the screen is opened with.
     */
    interface Factory : ViewModelAssistedFactory<MissingCredentialsViewModel, MissingCredentials>
}
