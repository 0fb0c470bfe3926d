/*
 * Runs the push-notification opt-in screen as a two-state machine: reduce maps each event to a new
 * state and fires side effects such as toasts, analytics and the one-shot navigateNext and
 * checkPermissions signals. After the permission check, submitYes records the opt-in through the
 * repository on the IO dispatcher. A failure comes back as an internal error event, which reduce
 * turns into a toast and a return to Default.
 */
package com.syverix.profile.registration.optinnotifications

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.vm.launch as launchIn
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.R
import com.syverix.profile.domain.repository.ProfileNotificationsRepository
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call as postEvent

internal class OptInNotificationsViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val profileNotificationsRepository: ProfileNotificationsRepository,
    private val analyticsManager: AnalyticsManager,
) : MviViewModel<
        OptInNotificationsContract.State,
        OptInNotificationsContract.Event
        >(
    initialState = OptInNotificationsContract.State.Default,
    dispatcherProvider.main(),
    dispatcherProvider.default(),
) {

    // One-shot signal to leave the screen, posted on skip from reduce and after a successful
    // opt-in from the IO coroutine in submitYes.
    val navigateNext = SingleLiveEvent<Unit>()

    // Posted on Yes so the view checks permissions; the opt-in request starts only when
    // OnPermissionsChecked arrives.
    val checkPermissions = SingleLiveEvent<Unit>()

    override fun reduce(
        state: OptInNotificationsContract.State,
        event: OptInNotificationsContract.Event,
    ): OptInNotificationsContract.State {
        return when (state) {
            is OptInNotificationsContract.State.RequestInProgress -> {
                // While the request runs, every event except the request error is ignored, so
                // repeated taps neither start a second request nor navigate.
                when (event) {
                    is InternalEvent.OnRequestError -> {
                        toastBroadcastSource.showError(R.string.unexpected_error_retry_message)
                        OptInNotificationsContract.State.Default
                    }

                    else -> {
                        state
                    }
                }
            }

            is OptInNotificationsContract.State.Default -> {
                when (event) {
                    is OptInNotificationsContract.Event.OnYesClicked -> {
                        checkPermissions.postEvent()
                        state
                    }

                    is OptInNotificationsContract.Event.OnPermissionsChecked -> {
                        analyticsManager.track(
                            AnalyticsEvent.NotificationsPrompt.PushNotificationPromptOptedIn,
                        )
                        // submitYes only launches a coroutine and returns at once, so the state
                        // becomes RequestInProgress before the call finishes; on success it stays
                        // there while navigateNext fires.
                        submitYes()
                        OptInNotificationsContract.State.RequestInProgress
                    }

                    is OptInNotificationsContract.Event.OnSkipClicked -> {
                        analyticsManager.track(
                            AnalyticsEvent.NotificationsPrompt.PushNotificationPromptSkipped,
                        )
                        navigateNext.postEvent()
                        state
                    }

                    else -> {
                        state
                    }
                }
            }
        }
    }

    fun submitYes() {
        launchIn(dispatcherProvider.io()) {
            try {
                profileNotificationsRepository
                    .setPushOptIn(true)
                navigateNext.postEvent()
            } catch (e: Exception) {
                // Sent back through the event pipeline, so the RequestInProgress branch of reduce
                // shows the toast and resets to Default.
                sendEvent(InternalEvent.OnRequestError(reason = e))
            }
        }
    }

    // Events this view model raises itself rather than the screen.
    sealed class InternalEvent : OptInNotificationsContract.Event.Internal() {
        data class OnRequestError(
            val reason: Exception,
        ) : InternalEvent()
    }
}
