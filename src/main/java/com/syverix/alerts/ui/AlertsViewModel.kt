/*
 * Runs the alerts tab as a reducer: reduce folds each pushed event into a new State, and the loads
 * it starts push their results back as events. The path is Init, OnLaunchCompleted, one account
 * read, then Onboarding, or ProviderLoading with a request at offset 0. Each page result is
 * OnPageLoaded or OnPageFailed tagged with its offset. That offset picks replace or append on
 * success, and the full error screen or a paused inline error on failure.
 */
package com.syverix.alerts.ui

import androidx.lifecycle.viewModelScope
import com.syverix.alerts.domain.model.Notification
import com.syverix.alerts.domain.model.UserNotificationsData
import com.syverix.alerts.domain.repository.AlertsRepository
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.repository.AccountObservable
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The alerts tab: an onboarding account sees the intro; a provider sees its alerts, a page at a
 * time, loading the next page when the list nears its end.
 */
class AlertsViewModel(
    private val alertsRepository: AlertsRepository,
    private val accountObservable: AccountObservable,
    private val dispatcherProvider: DispatcherProvider,
) : MviViewModel<AlertsViewModel.State, AlertsViewModel.Event>(
    State.Init,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /** The link of a tapped alert, for the fragment to open. */
    val openAlert: SingleLiveEvent<String> = SingleLiveEvent()

    override fun reduce(state: State, event: Event): State = when (event) {
        is Event.OnLaunchCompleted -> state.also { if (!launched) loadAccount() }
        is Event.OnAccountLoaded -> if (event.isOnboarding) State.Onboarding else State.ProviderLoading.also { loadPage(0) }
        Event.OnRetryLoadData -> State.ProviderLoading.also { loadPage(0) }
        Event.OnLoadMoreData -> when {
            // The list's end is reached again as soon as a failed page's loading row goes: that one is not a retry.
            state is State.ProviderLoaded && state.loadMorePaused -> state.copy(loadMorePaused = false)
            // Loads only when a next page is known and none is in flight, so repeated end-of-list
            // events send one request; any earlier inline error is hidden.
            state is State.ProviderLoaded && state.nextPageOffset != null && !state.isLoadingMore ->
                state.copy(isLoadingMore = true, showLoadMoreError = false).also { loadPage(state.nextPageOffset) }
            else -> state
        }
        is Event.OnPageLoaded -> {
            val shown = (state as? State.ProviderLoaded)?.notifications.orEmpty()
            val page = event.page
            // Offset 0 replaces the list and other offsets append. With 20 shown and a page of 20
            // whose meta says offset 40 with a next page, 40 show and nextPageOffset is 40. When
            // hasNextPage is false it stays null, which stops loading. All flags return to their
            // defaults.
            State.ProviderLoaded(
                notifications = if (event.offset == 0) page.notifications else shown + page.notifications,
                nextPageOffset = page.meta.offset.takeIf { page.meta.hasNextPage },
            )
        }
        is Event.OnPageFailed -> when {
            // A failure at offset 0, or with no list loaded, replaces everything with the full
            // error screen; a failed later page keeps the list shown.
            event.offset != 0 && state is State.ProviderLoaded ->
                state.copy(isLoadingMore = false, showLoadMoreError = true, loadMorePaused = true)
            else -> State.ProviderLoadingError
        }
        Event.OnLoadMoreErrorShown -> if (state is State.ProviderLoaded) state.copy(showLoadMoreError = false) else state
        is Event.OnAlertClicked -> state.also { event.notification.data.action?.let(openAlert::postValue) }
    }

    /** The screen pushes OnLaunchCompleted on each composition while in Init: the account is read once. */
    private var launched = false

    /**
     * launched is set before the read, so an OnLaunchCompleted arriving again while still in Init
     * starts nothing; first() reads only the current account.
     */
    private fun loadAccount() {
        launched = true
        viewModelScope.launch {
            val account = accountObservable.observe().first()
            push(Event.OnAccountLoaded(account is OnboardingAccount))
        }
    }

    /**
     * Runs on the IO dispatcher; every Exception, including a created_at that fails to parse,
     * becomes OnPageFailed at the same offset.
     */
    private fun loadPage(offset: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val event = try {
                Event.OnPageLoaded(offset, alertsRepository.fetchUserNotifications(limit = PAGE_SIZE, page = offset))
            } catch (e: Exception) {
                Timber.w(e, "Alerts page at %d failed", offset)
                Event.OnPageFailed(offset)
            }
            push(event)
        }
    }

    sealed class State {
        object Init : State()
        object Onboarding : State()
        object ProviderLoading : State()
        data class ProviderLoaded(
            val notifications: List<Notification>,
            val isLoadingMore: Boolean = false,
            val showLoadMoreError: Boolean = false,
            val nextPageOffset: Int? = null,
            val loadMorePaused: Boolean = false,
        ) : State()
        object ProviderLoadingError : State()
    }

    sealed class Event {
        class OnLaunchCompleted : Event()
        object OnLoadMoreData : Event()
        object OnRetryLoadData : Event()
        object OnLoadMoreErrorShown : Event()
        data class OnAlertClicked(val notification: Notification) : Event()
        internal data class OnAccountLoaded(val isOnboarding: Boolean) : Event()
        internal data class OnPageLoaded(val offset: Int, val page: UserNotificationsData) : Event()
        internal data class OnPageFailed(val offset: Int) : Event()
    }

    private companion object {
        /**
         * Sent as limit; the next offset comes from the response meta.
         */
        const val PAGE_SIZE = 20
    }
}
