/*
 * Runs a screen that edits the account's phone number as a reducer over State and Event. OnInit
 * loads the account and notification categories on the IO dispatcher, and the results come back as
 * internal events that move the state from Loading to Loaded or Error. If text messages are
 * disabled, the state stays as it is and a one-shot event asks the view to start enabling them. In
 * Loaded, a save click marks the request in progress and runs the update in the background.
 * Success shows a toast, tracks analytics and fires navigateBack, while failures come back as
 * events that set a field error or a general error.
 */
package com.syverix.profile.options.personal.phone

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.model.profile.NotificationCategory
import com.syverix.coredomain.model.profile.areTextMessagesDisabled
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.R
import com.syverix.profile.domain.repository.PhoneNumberRepository
import com.syverix.profile.domain.usecase.GetNotificationCategoriesUseCase
import com.syverix.profile.options.personal.phone.UpdatePhoneNumberContract.Event
import com.syverix.profile.options.personal.phone.UpdatePhoneNumberContract.State
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.launch

class UpdatePhoneNumberViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val accountRepository: AccountRepository,
    private val phoneNumberRepository: PhoneNumberRepository,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val analyticsManager: AnalyticsManager,
    private val getNotificationCategoriesUseCase: GetNotificationCategoriesUseCase,
) : MviViewModel<State, Event>(
    State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /**
     * One-shot signals for the view, fired from the reducer or the save coroutine rather than held
     * in State.
     */
    val launchEnableTextMessagesUpdate = SingleLiveEvent<Unit>()
    val navigateBack = SingleLiveEvent<Unit>()

    /**
     * Only Loading and Error accept OnInit, so sending OnInit from Error retries the load. Any
     * event not listed for the current state returns that state unchanged; for example,
     * OnSaveClick while Loading does nothing.
     */
    override fun reduce(state: State, event: Event): State =
        when (state) {
            is State.Loading, is State.Error -> when (event) {
                is Event.OnInit -> loadNotificationSettings()
                is InternalEvent.OnNotificationsLoaded -> {
                    // The state is returned unchanged here, so the screen never reaches Loaded on
                    // this path and only asks the view to enable text messages.
                    if (event.notificationSettings.areTextMessagesDisabled()) {
                        launchEnableTextMessagesUpdate.call()
                        state
                    } else {
                        State.Loaded(
                            account = event.account
                        )
                    }
                }
                is InternalEvent.OnNotificationsLoadError -> State.Error
                else -> state
            }
            is State.Loaded -> when (event) {
                is Event.OnSaveClick -> handleOnSaveClick(state, event)
                is Event.OnNumberChange -> state.copy(phoneNumberError = null)
                is InternalEvent.OnRequestValidationError -> state.copy(
                    requestInProgress = false,
                    phoneNumberError = event.error,
                )
                is InternalEvent.OnRequestError -> state.copy(
                    requestInProgress = false,
                    isGeneralRequestError = true
                )
                else -> state
            }
        }

    /**
     * Returns Loading at once, and the coroutine reports its outcome later through sendEvent. A
     * null account makes requireNotNull throw, which is caught and reported as a load error.
     */
    fun loadNotificationSettings(): State {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val account = requireNotNull(accountRepository.getAccount())

                val notifications = getNotificationCategoriesUseCase.execute()

                sendEvent(InternalEvent.OnNotificationsLoaded(account, notifications))
            } catch (e: Exception) {
                sendEvent(InternalEvent.OnNotificationsLoadError(e))
            }
        }
        return State.Loading
    }

    fun handleOnSaveClick(state: State.Loaded, event: Event.OnSaveClick): State {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                phoneNumberRepository.updatePhoneNumber(event.phoneNumber)

                toastBroadcastSource.showSuccess(R.string.phone_number_updated)
                analyticsManager.track(AnalyticsEvent.Profile.ProfilePhoneNumberUpdated)
                // No event is sent on success, so requestInProgress stays true while the view
                // navigates back.
                navigateBack.call()
            } catch (e: ValidationException) {
                sendEvent(InternalEvent.OnRequestValidationError(e))
            } catch (e: Exception) {
                sendEvent(InternalEvent.OnRequestError(e))
            }
        }
        // Clears both error kinds and sets the in-progress flag before the request finishes. Its
        // result arrives later as an event.
        return state.copy(
            requestInProgress = true,
            phoneNumberError = null,
            isGeneralRequestError = false
        )
    }

    /**
     * Events posted only by this view model's own coroutines, never by the view.
     */
    sealed class InternalEvent : Event.Internal() {
        data class OnNotificationsLoaded(
            val account: Account,
            val notificationSettings: List<NotificationCategory>
        ) : InternalEvent()

        data class OnNotificationsLoadError(val error: Exception) : InternalEvent()
        data class OnRequestValidationError(val error: ValidationException) : InternalEvent()
        data class OnRequestError(val error: Exception) : InternalEvent()
    }
}
