package com.syverix.provider.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.networking.UnAuthenticationRelay
import com.syverix.networking.auth.store.UserCredentialStore
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.networking.ServerEnvironmentNetworkConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The main Activity's app-wide state: which server is in use, and where the launch sequence
 * leads. Screens share it through activityViewModels().
 *
 * The launch decision made here: nobody signed in → the welcome screen; a signed-in user goes on
 * to loading the account (which the account feature completes). When the session ends
 * (UnAuthenticationRelay), the credentials are dropped and the welcome screen is shown again.
 */
class AppStateViewModel(
    private val networkConfiguration: ServerEnvironmentNetworkConfiguration,
    private val userCredentialStore: UserCredentialStore,
    private val unAuthenticationRelay: UnAuthenticationRelay
) : ViewModel() {

    sealed class LaunchDestination {
        /** Nobody is signed in: sign up or sign in from the welcome screen. */
        object WelcomeScreen : LaunchDestination()

        /** A user is signed in: their account is loaded next. */
        object SignedIn : LaunchDestination()
    }

    private val destination = MutableStateFlow<LaunchDestination?>(null)

    /** Null until [startLaunchSequence] has decided. */
    val launchDestination: StateFlow<LaunchDestination?> = destination.asStateFlow()

    init {
        viewModelScope.launch {
            unAuthenticationRelay.unauthenticatedEvents.collect {
                userCredentialStore.clear()
                destination.value = LaunchDestination.WelcomeScreen
            }
        }
    }

    fun currentServerEnvironment(): ServerEnvironment = networkConfiguration.currentEnvironment()

    /** Decides the first screen; called by the main Activity when it is created. */
    fun startLaunchSequence() {
        destination.value = if (userCredentialStore.hasCredentials()) {
            LaunchDestination.SignedIn
        } else {
            LaunchDestination.WelcomeScreen
        }
    }

    /** A screen shown over the launch sequence (the upgrade prompt) went away: it resumes. */
    fun onViewDestroyed() {
        startLaunchSequence()
    }
}
