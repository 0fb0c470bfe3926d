/*
 * A state-machine view model for a screen that turns on, or updates, text-message notifications
 * for a phone number. reduce maps the current State and an incoming Event to the next State. The
 * two helpers start IO coroutines and return at once. Their outcomes come back only as further
 * events through sendEvent, or, after a successful enable, through navigateToConfirmation. The
 * view model starts in Loading(ENABLING) and does nothing until Event.OnInit arrives.
 */
package com.syverix.profile.options.notifications

import androidx.lifecycle.viewModelScope
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.model.profile.NotificationCategory
import com.syverix.coredomain.model.profile.hasTextMessagesEnabled
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.R
import com.syverix.profile.domain.exception.InvalidPhoneNumberException
import com.syverix.profile.domain.exception.UpdatePhoneNumberException
import com.syverix.profile.domain.repository.ProfileNotificationsRepository
import com.syverix.profile.domain.usecase.GetNotificationCategoriesUseCase
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import kotlinx.coroutines.launch

class EnableTextMessagesViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val accountRepository: AccountRepository,
    private val profileNotificationsRepository: ProfileNotificationsRepository,
    private val getNotificationCategoriesUseCase: GetNotificationCategoriesUseCase
) : MviViewModel<EnableTextMessagesViewModel.State, EnableTextMessagesViewModel.Event>(
    EnableTextMessagesViewModel.State.Loading(EnableTextMessagesType.ENABLING),
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /**
     * One-shot signal carrying the phone number just enabled. It is posted from the IO coroutine
     * with postValue, so observers receive it on the main thread.
     */
    val navigateToConfirmation = SingleLiveEvent<String>()

    /**
     * Any event that does not fit the current state is ignored by returning that same state. For
     * example, EnableTextMessaging while still Loading changes nothing.
     */
    override fun reduce(state: State, event: Event): State = when (state) {
        is State.Loading -> when (event) {
            is Event.OnInit -> loadNotificationSettings(event.type)
            is Event.OnLoaded -> {
                // The type loaded from settings replaces the type passed to OnInit. If text
                // messages are already on, the screen moves to UPDATING even when it was opened as
                // ENABLING.
                val type = when (event.notificationSettings.hasTextMessagesEnabled()) {
                    true -> EnableTextMessagesType.UPDATING
                    else -> EnableTextMessagesType.ENABLING
                }
                State.Loaded(
                    type = type,
                    account = event.account,
                    notificationSettings = event.notificationSettings,
                )
            }
            is Event.OnLoadingFailed -> State.LoadingFailed(state.type)
            else -> state
        }
        is State.LoadingFailed -> when (event) {
            is Event.OnRetry -> loadNotificationSettings(state.type)
            else -> state
        }
        is State.Loaded -> when (event) {
            is Event.EnableTextMessaging -> {
                // Sends the request in the background and marks the screen busy straight away,
                // clearing any earlier general error.
                enableTextMessagesFor(state, event.phone)
            }
            is Event.OnNumberChange -> state.copy(
                phoneNumberValidationError = null,
                phoneNumberErrorMessage = null
            )
            is Event.OnEnableTextMessagesFailed -> applyEnableTextMessagesFailed(state, event)
            else -> state
        }
    }

    private fun enableTextMessagesFor(
        currentState: State.Loaded,
        phone: String
    ): State {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                profileNotificationsRepository.enableTextMessages(phone)
                navigateToConfirmation.postValue(phone)
            } catch (ex: Exception) {
                // A failure is turned into an event so the error fields are set by reduce, not
                // changed directly from the IO thread.
                sendEvent(Event.OnEnableTextMessagesFailed(ex))
            }
        }
        return currentState.copy(
            requestInProgress = true,
            isGeneralRequestError = false
        )
    }

    private fun applyEnableTextMessagesFailed(
        currentState: State.Loaded,
        event: Event.OnEnableTextMessagesFailed
    ): State.Loaded {

        // Each branch sets at most one error field. ValidationException is matched by type, while
        // the two phone exceptions are compared by equality. For example,
        // InvalidPhoneNumberException gives phoneNumberErrorMessage =
        // R.string.invalid_phone_number with the other two fields cleared. The trailing copy sets
        // requestInProgress to false in every branch.
        return when (event.reason) {
            is ValidationException ->
                currentState.copy(phoneNumberValidationError = event.reason, phoneNumberErrorMessage = null, isGeneralRequestError = false)
            UpdatePhoneNumberException ->
                currentState.copy(phoneNumberValidationError = null, phoneNumberErrorMessage = R.string.update_phone_number_error, isGeneralRequestError = false)
            InvalidPhoneNumberException ->
                currentState.copy(phoneNumberValidationError = null, phoneNumberErrorMessage = R.string.invalid_phone_number, isGeneralRequestError = false)
            else ->
                currentState.copy(phoneNumberValidationError = null, phoneNumberErrorMessage = null, isGeneralRequestError = true)
        }.copy(
            requestInProgress = false
        )
    }

    /**
     * Starts the background load and returns Loading with the same type. A retry from
     * LoadingFailed therefore goes back through Loading.
     */
    private fun loadNotificationSettings(type: EnableTextMessagesType): State.Loading {

        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // A null account throws inside the try, so it ends in OnLoadingFailed the same way
                // a repository error does.
                val account = requireNotNull(accountRepository.getAccount())
                val notificationSettings = getNotificationCategoriesUseCase()
                sendEvent(Event.OnLoaded(account, notificationSettings))
            } catch (ex: Exception) {
                sendEvent(Event.OnLoadingFailed(ex))
            }
        }
        return State.Loading(type)
    }

    /**
     * OnInit, OnRetry, EnableTextMessaging and OnNumberChange come from the screen. OnLoaded,
     * OnLoadingFailed and OnEnableTextMessagesFailed are sent by the coroutines in this class.
     */
    sealed class Event {
        data class OnInit(val type: EnableTextMessagesType) : Event()
        object OnRetry : Event()
        data class EnableTextMessaging(val phone: String) : Event()
        data class OnLoaded(
            val account: Account,
            val notificationSettings: List<NotificationCategory>,
        ) : Event()

        /**
         * Clears only the two phone-number errors. isGeneralRequestError stays until the next
         * EnableTextMessaging.
         */
        object OnNumberChange : Event()
        data class OnLoadingFailed(val reason: Exception) : Event()
        data class OnEnableTextMessagesFailed(val reason: Exception) : Event()
    }

    /**
     * Every state carries type so it is kept across loading, failure and retry.
     */
    sealed class State {
        abstract val type: EnableTextMessagesType

        data class Loading(override val type: EnableTextMessagesType) : State()
        data class LoadingFailed(override val type: EnableTextMessagesType) : State()
        /**
         * phoneNumberErrorMessage holds a string resource id. phoneNumberValidationError keeps the
         * exception itself for the screen to present.
         */
        data class Loaded(
            override val type: EnableTextMessagesType,
            val account: Account,
            val notificationSettings: List<NotificationCategory>,
            val requestInProgress: Boolean = false,
            val phoneNumberValidationError: ValidationException? = null,
            val phoneNumberErrorMessage: Int? = null,
            val isGeneralRequestError: Boolean = false,
        ) : State()
    }
}
