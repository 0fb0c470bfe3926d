package com.syverix.profile

import androidx.lifecycle.viewModelScope
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import kotlinx.coroutines.launch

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
 */
class ProfileViewModel(
    private val accountRepository: AccountRepository,
    dispatcherProvider: DispatcherProvider,
) : MviViewModel<ProfileContract.State, ProfileContract.Event>(
    ProfileContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default(),
) {

    private val ioDispatcher = dispatcherProvider.io()

    val openOption = SingleLiveEvent<ProfileContract.ProfileOption>()

    private sealed class InternalEvent : ProfileContract.Event.Internal() {
        data class OnAccountLoaded(val account: Account) : InternalEvent()
        data object OnAccountLoadError : InternalEvent()
    }

    override fun reduce(state: ProfileContract.State, event: ProfileContract.Event): ProfileContract.State =
        when (event) {
            ProfileContract.Event.OnInit -> if (state is ProfileContract.State.Signed) state else load()
            ProfileContract.Event.OnRefreshData -> load()
            is InternalEvent.OnAccountLoaded -> ProfileContract.State.Signed.WebOnboarding(
                account = event.account,
                isPhoneNumberVerified = !event.account.isIncomplete(),
                skills = emptyList(),
                states = emptyList(),
            )
            InternalEvent.OnAccountLoadError -> ProfileContract.State.AccountRefreshError
            is ProfileContract.Event.OnProfileOptionClick -> {
                openOption.postValue(event.option)
                state
            }
            else -> state
        }

    private fun load(): ProfileContract.State {
        viewModelScope.launch(ioDispatcher) {
            val result = runCatching { accountRepository.getAccount() }
            push(result.fold({ InternalEvent.OnAccountLoaded(it) }, { InternalEvent.OnAccountLoadError }))
        }
        return ProfileContract.State.Loading
    }
}
