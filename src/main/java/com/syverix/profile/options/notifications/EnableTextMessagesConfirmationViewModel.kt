/*
 * Verifies a phone confirmation code and keeps the confirmation screen's state. A submit event is
 * reduced to SubmitInProgress at once, while a coroutine asks the repository to check the code.
 * The coroutine's outcome comes back through push as a failure event, which reduce maps to
 * ConfirmationCodeError or SubmitFailed. On success it tracks analytics, enables text messages and
 * fires the two one-shot events the screen observes.
 */
package com.syverix.profile.options.notifications

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.domain.repository.ProfileNotificationsRepository
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class EnableTextMessagesConfirmationViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val profileNotificationsRepository: ProfileNotificationsRepository,
    private val analyticsManager: AnalyticsManager,
) : MviViewModel<EnableTextMessagesConfirmationViewModel.State, EnableTextMessagesConfirmationViewModel.Event>(
    EnableTextMessagesConfirmationViewModel.State.Default,
    dispatcherProvider.main(),
    dispatcherProvider.io()
) {

    /**
     * One-shot signals with no payload, fired only after the repository accepts the code.
     */
    val navigateAway = SingleLiveEvent<Unit>()
    val showConfirmationToast = SingleLiveEvent<Unit>()

    sealed class Event {
        data class OnSubmitClick(val phone: String, val code: String) : Event()
        object OnSubmitFailedWithWrongConfirmationCode : Event()
        data class OnSubmitFailed(val error: Exception) : Event()
    }

    sealed class State {
        object Default : State()
        object SubmitInProgress : State()
        object SubmitFailed : State()
        object ConfirmationCodeError : State()
    }

    /**
     * The current state is ignored, so each event yields the same state wherever it arrives from;
     * a wrong code shows ConfirmationCodeError even after an earlier SubmitFailed.
     */
    override fun reduce(state: State, event: Event): State =
        when (event) {
            is Event.OnSubmitClick -> handleOnSubmitClick(event)
            is Event.OnSubmitFailedWithWrongConfirmationCode -> State.ConfirmationCodeError
            is Event.OnSubmitFailed -> State.SubmitFailed
        }

    // Verifies the code in the background; on success enables text messages and leaves the screen.
    fun handleOnSubmitClick(event: Event.OnSubmitClick): State {
        // The work is launched rather than awaited, so reduce returns at once; later results reach
        // the state only through push.
        viewModelScope.launch(dispatcherProvider.default()) {
            try {
                val confirmationResult = profileNotificationsRepository.verifyConfirmationCode(
                    event.phone, event.code
                )

                // A false result means the code was rejected; any thrown Exception, from either
                // repository call, becomes OnSubmitFailed instead.
                if (confirmationResult) {
                    analyticsManager.track(AnalyticsEvent.Profile.ProfilePhoneNumberUpdated)
                    profileNotificationsRepository.setTextMessagesEnabled(true)
                    // The toast goes out before the screen leaves, so it is not lost with it.
                    showConfirmationToast.call()
                    navigateAway.call()
                } else {
                    push(Event.OnSubmitFailedWithWrongConfirmationCode)
                }
            } catch (e: Exception) {
                push(Event.OnSubmitFailed(e))
            }
        }
        // Shown while the launched check is still running.
        return State.SubmitInProgress
    }
}
