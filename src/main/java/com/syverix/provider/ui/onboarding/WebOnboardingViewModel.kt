/*
 * Drives the web onboarding screen's state through an MVI reducer. Reducing OnInit sets
 * loadingData and starts one collector of the account stream. Each emitted account becomes
 * OnAccountLoaded, whose reduction records whether it is an OnboardingAccount and launches a
 * refresh. The refresh result comes back as OnRefreshSuccess or OnRefreshFailed, and both clear
 * loadingData. The URL properties are recomputed from the providers and configuration on each
 * read.
 */
package com.syverix.provider.ui.onboarding

import androidx.lifecycle.viewModelScope
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.repository.AccountObservable
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.networking.NetworkConfiguration
import com.syverix.uiToolkit.arch.MviViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WebOnboardingViewModel(
    private val networkConfiguration: NetworkConfiguration,
    private val webOnboardingUrlProvider: WebOnboardingUrlProvider,
    private val webOnboardingRedirectUrlProvider: WebOnboardingRedirectUrlProvider,
    private val accountRefresher: AccountRefresher,
    private val accountObservable: AccountObservable,
    dispatcherProvider: DispatcherProvider,
) : MviViewModel<WebOnboardingContract.State, WebOnboardingContract.Event>(
    initialState = WebOnboardingContract.State(),
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /**
     * None of the URL getters cache; each read calls its provider or the configuration again.
     */
    val onboardingUrl: String
        get() = webOnboardingUrlProvider.buildUrl()

    val baseUrl: String
        get() = networkConfiguration.get().baseUrl

    val redirectUrl: String
        get() = webOnboardingRedirectUrlProvider.buildRedirectUrl()

    /**
     * Holds the collector so that a repeated OnInit while it runs does not start a second one.
     */
    private var accountObservationJob: Job? = null

    fun observeAccount() {
        // A null or finished job lets a new collector start.
        if (accountObservationJob?.isActive == true) return
        accountObservationJob = viewModelScope.launch {
            accountObservable.observe()
                .catch {
                    sendEvent(InternalEvent.OnRefreshFailed)
                }
                .collect { account ->
                    val isOnboardingAccount = account is OnboardingAccount
                    sendEvent(InternalEvent.OnAccountLoaded(isOnboardingAccount))
                }
        }
    }

    fun refreshAccount() {
        // Each call launches its own coroutine, so overlapping refreshes are neither cancelled nor
        // merged.
        viewModelScope.launch {
            try {
                val account = accountRefresher.refreshAccount()
                val isOnboardingAccount = account is OnboardingAccount
                sendEvent(InternalEvent.OnRefreshSuccess(isOnboardingAccount = isOnboardingAccount))
            } catch (e: Exception) {
                // Any Exception from the refresh ends in the same failure event the stream error
                // uses.
                sendEvent(InternalEvent.OnRefreshFailed)
            }
        }
    }

    /**
     * Two branches launch work as a side effect of reducing, so order of events decides when
     * observation and refreshes start.
     */
    override fun reduce(
        state: WebOnboardingContract.State,
        event: WebOnboardingContract.Event
    ): WebOnboardingContract.State {

        return when (event) {
            is WebOnboardingContract.Event.Internal -> {
                when (event) {
                    is InternalEvent.OnRefreshSuccess -> {
                        // Only loading is cleared here; the onboarding flag in state is set by
                        // OnAccountLoaded instead.
                        state.copy(loadingData = false)
                    }
                    is InternalEvent.OnRefreshFailed -> {
                        // For example, a state with loadingData true and loadingFailed false
                        // becomes loadingData false and loadingFailed true.
                        state.copy(
                            loadingData = false,
                            loadingFailed = true
                        )
                    }
                    is InternalEvent.OnAccountLoaded -> {
                        state.copy(
                            isOnboardingAccount = event.isOnboardingAccount
                        ).also {
                            // Every account emission starts a fresh refresh; a refresh that brings
                            // back the same account is not emitted again, so it starts no other.
                            refreshAccount()
                        }
                    }
                    // Other internal events leave the state unchanged
                    else -> state
                }
            }
            is WebOnboardingContract.Event.OnInit -> {
                state.copy(loadingData = true).also {
                    // Observation starts as a side effect of reducing OnInit; a collector that
                    // is still active is kept rather than launched again.
                    observeAccount()
                }
            }
        }
    }


    /**
     * Events the view model posts to itself from its coroutines; the reducer matches each subtype
     * in its Internal branch.
     */
    internal sealed class InternalEvent : WebOnboardingContract.Event.Internal() {
        object OnRefreshFailed : InternalEvent()
        data class OnRefreshSuccess(
            val isOnboardingAccount: Boolean,
        ) : InternalEvent()
        data class OnAccountLoaded(
            val isOnboardingAccount: Boolean,
        ) : InternalEvent()
    }
}
