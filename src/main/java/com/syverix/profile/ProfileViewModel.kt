package com.syverix.profile

import androidx.lifecycle.viewModelScope
import com.syverix.coredata.data.networking.api.account.AccountApi
import com.syverix.coredata.getOrThrow
import com.syverix.coredata.repository.account.ExternalUserRegistration
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.coredomain.usecase.credentials.ClearCredentialingModuleCacheUseCase
import com.syverix.coredomain.usecase.credentials.ClearCredentialsCacheUseCase
import com.syverix.coredomain.usecase.profile.GetAccountInfoProgressUseCase
import com.syverix.credentialing.domain.usecase.credentials.GetCredentialsSectionsUseCase
import com.syverix.credentialing.domain.usecase.skill.GetUserSkillsUseCase
import com.syverix.credentialing.domain.usecase.userstates.GetUserStatesUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.domain.usecase.homebase.IsHomeBaseSupportedUseCase
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Currently the only incompleteness check is the account details one.
 */
private fun Account.isIncomplete(): Boolean = lacksAccountDetails()

/**
 * A missing mobile number alone makes the account lacking.
 */
private fun Account.lacksAccountDetails(): Boolean =
    mobileNumber == null || !isProfileSetUpComplete

/**
 * Loads the signed-in account for the profile tab and turns the user's taps into one-shot
 * navigation events for the fragment.
 *
 * The tab's state follows the app's web-onboarding switch ([isWebOnboardingEnabled], the one the
 * launch and the lifecycle observer read): on, credentials are completed on the web and the tab
 * lists the account's details with the user's skills and states ([ProfileContract.State.Signed.WebOnboarding]);
 * off, the tab shows the credential sections and the account info progress
 * ([ProfileContract.State.Signed.NativeCredentials]).
 */
class ProfileViewModel internal constructor(
    private val accountRepository: AccountRepository,
    dispatcherProvider: DispatcherProvider,
    private val isWebOnboardingEnabled: () -> Boolean,
    private val getAccountInfoProgressUseCase: GetAccountInfoProgressUseCase,
    private val getCredentialsSectionsUseCase: GetCredentialsSectionsUseCase,
    private val getUserSkillsUseCase: GetUserSkillsUseCase,
    private val getUserStatesUseCase: GetUserStatesUseCase,
    private val isHomeBaseSupportedUseCase: IsHomeBaseSupportedUseCase,
    private val accountApi: AccountApi,
    private val externalUserRegistration: ExternalUserRegistration,
    private val clearCredentialingModuleCacheUseCase: ClearCredentialingModuleCacheUseCase,
    private val clearCredentialsCacheUseCase: ClearCredentialsCacheUseCase,
    private val toastBroadcastSource: ToastBroadcastSource,
) : MviViewModel<ProfileContract.State, ProfileContract.Event>(
    ProfileContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default(),
) {

    private val ioDispatcher = dispatcherProvider.io()

    val openOption = SingleLiveEvent<ProfileContract.ProfileOption>()
    val openWebCredentials = SingleLiveEvent<Unit>()
    val openSection = SingleLiveEvent<CredentialsSectionType>()
    /** The user is forgotten here; the fragment ends the session the way the app signs out. */
    val signedOut = SingleLiveEvent<Unit>()

    private sealed class InternalEvent : ProfileContract.Event.Internal() {
        data class OnLoaded(val state: ProfileContract.State.Signed) : InternalEvent()
        data object OnAccountLoadError : InternalEvent()
        data object OnExtraDataLoadError : InternalEvent()
    }

    override fun reduce(state: ProfileContract.State, event: ProfileContract.Event): ProfileContract.State =
        when (event) {
            // Coming back to the tab reloads the account (its screens refresh the cached one),
            // while the rows already shown stay until the new ones arrive.
            ProfileContract.Event.OnInit -> load().let { state as? ProfileContract.State.Signed ?: it }
            ProfileContract.Event.OnRefreshData -> load()
            is InternalEvent.OnLoaded -> event.state
            InternalEvent.OnAccountLoadError -> ProfileContract.State.AccountRefreshError
            InternalEvent.OnExtraDataLoadError -> ProfileContract.State.ExtraDataLoadError
            is ProfileContract.Event.OnProfileOptionClick -> {
                openOption.postValue(event.option)
                state
            }
            ProfileContract.Event.OnChangeHomeBaseClick -> {
                openOption.postValue(ProfileContract.ProfileOption.HOME_BASE)
                state
            }
            ProfileContract.Event.OnAccountInfoCtaClick -> {
                openOption.postValue(ProfileContract.ProfileOption.PERSONAL)
                state
            }
            ProfileContract.Event.OnWebCredentialsClick -> {
                openWebCredentials.postValue(Unit)
                state
            }
            is ProfileContract.Event.OnCredentialsCtaClick -> {
                openSection.postValue(event.section.type)
                state
            }
            is ProfileContract.Event.OnCredentialsItemClick -> {
                (state as? ProfileContract.State.Signed.NativeCredentials)?.sections
                    ?.firstOrNull { event.item in it.items }
                    ?.let { openSection.postValue(it.type) }
                state
            }
            ProfileContract.Event.OnLogoutClick -> {
                signOut()
                state
            }
            ProfileContract.Event.OnDeleteAccountClick -> {
                deleteAccount()
                state
            }
            // The score has no screen of its own in the app: the tap changes nothing.
            ProfileContract.Event.OnReliabilityScoreClick -> state
            else -> state
        }

    private fun load(): ProfileContract.State {
        viewModelScope.launch(ioDispatcher) {
            val account = try {
                accountRepository.getAccount()
            } catch (e: Exception) {
                Timber.w(e, "The account could not be loaded.")
                push(InternalEvent.OnAccountLoadError)
                return@launch
            }
            val loaded = try {
                if (isWebOnboardingEnabled()) {
                    ProfileContract.State.Signed.WebOnboarding(
                        account = account,
                        isPhoneNumberVerified = !account.isIncomplete(),
                        skills = getUserSkillsUseCase.getUserSkills(),
                        states = getUserStatesUseCase.getStates(),
                    )
                } else {
                    ProfileContract.State.Signed.NativeCredentials(
                        account = account,
                        sections = getCredentialsSectionsUseCase.getCredentialsSections(),
                        progress = getAccountInfoProgressUseCase.getProgress(),
                        // A home base the service does not cover holds the account back until it is changed.
                        isPending = account.homeBase?.zipCode?.let { !isHomeBaseSupportedUseCase.execute(it) } ?: false,
                    )
                }
            } catch (e: Exception) {
                Timber.w(e, "The profile's skills, states or credentials could not be loaded.")
                push(InternalEvent.OnExtraDataLoadError)
                return@launch
            }
            push(InternalEvent.OnLoaded(loaded))
        }
        return ProfileContract.State.Loading
    }

    /** Forgets the user in the SDKs and empties the credentialing caches, then lets the fragment end the session. */
    private fun signOut() {
        viewModelScope.launch {
            externalUserRegistration.logOut()
            clearCredentialingModuleCacheUseCase.clearCredentialingModuleCache()
            clearCredentialsCacheUseCase.clear()
            signedOut.call()
        }
    }

    private fun deleteAccount() {
        viewModelScope.launch {
            try {
                accountApi.deleteAccount().getOrThrow()
            } catch (e: Exception) {
                Timber.w(e, "The account could not be deleted.")
                toastBroadcastSource.showError(R.string.generic_api_error)
                return@launch
            }
            signOut()
        }
    }
}
