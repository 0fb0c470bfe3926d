/*
 * Runs the email update screen as a state machine: pushed events go through reduce, which returns
 * the next State and starts IO coroutines to load the account and save the email. Those coroutines
 * report back by pushing InternalEvent values into the same reducer, so every state change happens
 * in reduce. A successful save leaves the screen through navigateBack rather than through a state
 * change.
 */
package com.syverix.profile.options.personal.email

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.R
import com.syverix.profile.domain.repository.ProfileRepository
import com.syverix.profile.options.personal.email.UpdateEmailContract.Event
import com.syverix.profile.options.personal.email.UpdateEmailContract.State
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.launch

class UpdateEmailViewModel(
        private val dispatcherProvider: DispatcherProvider,
        private val accountRepository: AccountRepository,
        private val profileRepository: ProfileRepository,
        private val toastBroadcastSource: ToastBroadcastSource,
        private val analyticsManager: AnalyticsManager
) : MviViewModel<State, Event>(
    initialState = State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {
    /**
     * One-shot signal fired after a successful save; the fragment observes it and navigates up.
     */
    val navigateBack = SingleLiveEvent<Unit>()

    /**
     * Returns Loading at once; the launched load later pushes OnAccountLoaded or
     * OnAccountLoadFailed, and the Loading/Error branch of reduce turns these into Loaded or
     * Error.
     */
    fun handleOnInit(): State {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // A null account throws from requireNotNull and is caught below, so it ends in the
                // Error state like any other load failure.
                val account = requireNotNull(accountRepository.getAccount())
                push(InternalEvent.OnAccountLoaded(account))
            } catch (ex: Exception) {
                push(InternalEvent.OnAccountLoadFailed(ex))
            }
        }

        return State.Loading
    }

    fun handleOnSaveClick(state: State.Loaded, event: Event.OnSaveClick): State.Loaded {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                profileRepository.updateEmail(email = event.email)
                toastBroadcastSource.showSuccess(R.string.email_address_updated)
                analyticsManager.track(AnalyticsEvent.Profile.ProfileEmailAddressUpdated)
                // Success pushes no event, so requestInProgress stays true while the screen
                // closes.
                navigateBack.call()
            } catch (ex: Exception) {
                push(InternalEvent.OnRequestError(ex))
            }
        }

        // Marks the save as running and clears an earlier failure; a later OnRequestError sets
        // both flags the other way.
        return state.copy(
                requestInProgress = true,
                requestFailed = false
        )
    }

    override fun reduce(state: State, event: Event): State {
        return when (state) {
            // OnInit is accepted from Error as well, which allows a retry; save clicks are ignored
            // until the account is Loaded.
            State.Loading,
            State.Error -> when (event) {
                is Event.OnInit -> handleOnInit()
                is InternalEvent.OnAccountLoaded -> State.Loaded(account = event.account)
                is InternalEvent.OnAccountLoadFailed -> State.Error
                else -> state
            }

            is State.Loaded -> when (event) {
                is Event.OnSaveClick -> handleOnSaveClick(
                        state = state,
                        event = event
                )

                is InternalEvent.OnRequestError -> state.copy(
                        requestInProgress = false,
                        requestFailed = true
                )
                else -> state
            }
        }
    }

    /**
     * Extends Event.Internal so results from the coroutines travel through push and reduce like UI
     * events.
     */
    sealed class InternalEvent : Event.Internal() {
        data class OnAccountLoaded(val account: Account) : InternalEvent()

        data class OnAccountLoadFailed(private val reason: Throwable) : InternalEvent()

        data class OnRequestError(private val error: Exception) : InternalEvent()
    }
}
