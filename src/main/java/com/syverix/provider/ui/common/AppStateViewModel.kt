/*
 * Drives the launch sequence as one coroutine job. The job writes states to
 * AppLaunchStateRepository, and MainActivity reads them through launchState. The init block starts
 * two collectors: one signs out on session loss, the other refreshes the account on request.
 * startLaunchSequence cancels any running job before starting another, so only one sequence writes
 * at a time. signOut also cancels the job, so a running sequence cannot overwrite SignedOut.
 * onViewDestroyed restarts the sequence after a screen shown over it closes.
 */
package com.syverix.provider.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.coredata.Result
import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredata.repository.account.AccountDtoCache
import com.syverix.coredata.repository.misc.AppVersionManager
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coredomain.misc.UpgradeType
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.coreui.app.AppLaunchStateRepository
import com.syverix.coreui.common.LaunchState
import com.syverix.coreui.event.DataEvent
import com.syverix.networking.UnAuthenticationRelay
import com.syverix.networking.auth.store.UserCredentialStore
import com.syverix.provider.app.ProviderPrefsManager
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.networking.ServerEnvironmentNetworkConfiguration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The main Activity's app-wide state: which server is in use, and the launch sequence, whose
 * state ([LaunchState], kept in [AppLaunchStateRepository]) the Activity routes on:
 * the app version the backend asks for ([AppVersionManager]: a required upgrade stops here, a
 * recommended one is shown and the sequence resumes when it closes) → nobody signed in: the
 * welcome screen → loading the account → an account this app cannot serve → web onboarding →
 * the main screen. When the session ends (UnAuthenticationRelay), the credentials and the cached
 * account are dropped and the welcome screen is shown again.
 */
class AppStateViewModel(
    private val networkConfiguration: ServerEnvironmentNetworkConfiguration,
    private val userCredentialStore: UserCredentialStore,
    private val unAuthenticationRelay: UnAuthenticationRelay,
    private val appLaunchStateRepository: AppLaunchStateRepository,
    private val appVersionManager: AppVersionManager,
    private val accountRepository: AccountRepository,
    private val accountCache: AccountCache,
    private val accountDtoCache: AccountDtoCache,
    private val providerPrefsManager: ProviderPrefsManager,
    private val localEventBroadcastSource: LocalEventBroadcastSource
) : ViewModel() {

    /**
     * Read once, at construction. Collectors get the same flow for the view model's whole life.
     */
    val launchState: StateFlow<LaunchState> = appLaunchStateRepository.launchState()

    /**
     * The running sequence, kept so it can be cancelled by a restart or by signOut.
     */
    private var launchJob: Job? = null
    /**
     * Once set, the version check is skipped for the rest of this view model's life. Required
     * upgrades are no longer checked either.
     */
    private var recommendedUpgradeShown = false

    init {
        viewModelScope.launch {
            // Every unauthenticated event signs out, also while a launch sequence is running.
            unAuthenticationRelay.unauthenticatedEvents.collect { signOut() }
        }
        // Back from the background (AppLifecycleObserver), the signed-in account is loaded again.
        viewModelScope.launch {
            localEventBroadcastSource.events().filter { it == DataEvent.FETCH_ACCOUNT }.collect {
                try {
                    // A new refresher is built for each event. Cancellation is rethrown so the
                    // collector ends with the scope. Any other failure is logged and the collector
                    // keeps listening.
                    AccountRefresher(accountRepository, accountCache, accountDtoCache).refreshAccount()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.w(e, "The account could not be refreshed.")
                }
            }
        }
    }

    fun currentServerEnvironment(): ServerEnvironment = networkConfiguration.currentEnvironment()

    /** Runs the launch sequence; called by the main Activity when it is created and after sign-in. */
    fun startLaunchSequence() {
        launchJob?.cancel()
        launchJob = viewModelScope.launch {
            // LoadingAccount is published first, so the activity keeps the splash until a later
            // state arrives.
            appLaunchStateRepository.updateLaunchState(LaunchState.LoadingAccount)
            if (!recommendedUpgradeShown) {
                when (val upgrade = upgradeType()) {
                    null -> Unit
                    is UpgradeType.RecommendedUpgrade -> {
                        // The flag is set before publishing. When the sequence resumes after this
                        // screen closes, it goes straight to the credential check.
                        recommendedUpgradeShown = true
                        appLaunchStateRepository.updateLaunchState(LaunchState.PresentAppUpgradeView(upgrade))
                        return@launch
                    }
                    else -> {
                        // Any other upgrade type stops the sequence every time it runs, because
                        // the flag stays false.
                        appLaunchStateRepository.updateLaunchState(LaunchState.PresentAppUpgradeView(upgrade))
                        return@launch
                    }
                }
            }
            // Without stored credentials the account is never requested.
            if (!userCredentialStore.hasCredentials()) {
                appLaunchStateRepository.updateLaunchState(LaunchState.SignedOut)
                return@launch
            }
            val account = try {
                accountRepository.getAccount()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled sequence publishes nothing more.
                throw e
            } catch (e: Exception) {
                // An expired session has already been signed out by the refresh; otherwise the
                // account could not be loaded (no network): the user starts from the welcome screen.
                Timber.w(e, "The account could not be loaded.")
                appLaunchStateRepository.updateLaunchState(LaunchState.SignedOut)
                return@launch
            }
            // Reads whatever the DTO cache holds after getAccount. A missing or failed DTO skips
            // the unsupported-account check.
            val accountDto = (accountDtoCache.observableAccountDtoResult.value as? Result.Success)?.data
            val state = when {
                // For example, a DTO that is not a provider and has role "applicant", or no role,
                // passes on. Any other role name gives UnsupportedAccount.
                accountDto != null && !accountDto.isProvider && accountDto.role?.name !in ONBOARDING_ROLES ->
                    LaunchState.UnsupportedAccount
                // Web onboarding is chosen only for an onboarding account while the pref enables
                // it. Every other account completes the sequence.
                account is OnboardingAccount && providerPrefsManager.webOnboardingEnabled -> LaunchState.PresentWebOnboarding
                else -> LaunchState.LaunchSequenceCompleted(account)
            }
            appLaunchStateRepository.updateLaunchState(state)
        }
    }

    private suspend fun upgradeType(): UpgradeType? =
        when (val result = appVersionManager.getAppVersionUpgradeType(APP_NAME, PLATFORM)) {
            is Result.Success -> result.data
            else -> {
                // Any non-success result is logged and treated as no upgrade, so a failed version
                // check never blocks the launch.
                Timber.w("App versions could not be read; the launch goes on.")
                null
            }
        }

    /** Ends the session: the credentials and the cached account are dropped. */
    fun signOut() {
        // The job is cancelled first, so a running sequence cannot publish a later state after
        // SignedOut. Then credentials and account are cleared, the DTO result becomes null and
        // SignedOut is published.
        launchJob?.cancel()
        userCredentialStore.clear()
        accountCache.clear()
        accountDtoCache.emitAccountDtoResult(null)
        appLaunchStateRepository.updateLaunchState(LaunchState.SignedOut)
    }

    /**
     * A screen shown over the launch sequence (the recommended upgrade, the web onboarding) went
     * away: it resumes, also when the app went to the background meanwhile (AppLifecycleObserver
     * then set LoadingAccount).
     */
    fun onViewDestroyed() {
        val state = appLaunchStateRepository.launchState
        // For example, a sequence stopped at PresentWebOnboarding restarts. LoadingAccount
        // restarts only when the job is finished, cancelled or missing. LoadingAccount with an
        // active job is left alone.
        if (state is LaunchState.PresentAppUpgradeView || state == LaunchState.PresentWebOnboarding ||
            (state == LaunchState.LoadingAccount && launchJob?.isActive != true)
        ) {
            startLaunchSequence()
        }
    }

    companion object {
        const val APP_NAME = "provider"
        const val PLATFORM = "android"

        /** Roles whose accounts sign up through this app before they become providers. */
        private val ONBOARDING_ROLES = setOf(null, "provider", "applicant")
    }
}
