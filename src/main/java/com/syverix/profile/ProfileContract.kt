package com.syverix.profile

import com.syverix.coredomain.model.common.State as UsState
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.model.misc.Progress
import com.syverix.coredomain.model.profile.Account
import com.syverix.credentialing.domain.model.credentials.CredentialsSection
import com.syverix.credentialing.domain.model.credentials.CredentialsSectionItem

/**
 * The profile tab: what it shows and what the user does on it.
 */
interface ProfileContract {

    sealed class State {
        data object Loading : State()

        /** The account could not be loaded. */
        data object AccountRefreshError : State()

        /** The account loaded but the data shown beside it (sections, skills, states) did not. */
        data object ExtraDataLoadError : State()

        sealed class Signed : State() {
            abstract val account: Account

            /**
             * An account whose credentials are kept in the app: its credential [sections] and the
             * onboarding [progress] of its account info. [isPending] while a home-base change
             * waits for approval.
             */
            data class NativeCredentials(
                override val account: Account,
                val sections: List<CredentialsSection>,
                val progress: Progress,
                val isPending: Boolean,
                val hasPaymentMethod: Boolean,
                val showLogout: Boolean,
            ) : Signed()

            /**
             * An account whose credentials are kept on the web: skills and state memberships are
             * listed, the rest is reached through the web credentials link.
             */
            data class WebOnboarding(
                override val account: Account,
                val skills: List<Skill> = emptyList(),
                val states: List<UsState> = emptyList(),
                val showPaymentMethod: Boolean = account.paymentMethod != null,
                val logoutEnabled: Boolean = true,
                val isPhoneNumberVerified: Boolean = false,
                val benefits: Boolean = false,
                val substances: List<String> = emptyList(),
                val reminders: List<String> = emptyList(),
            ) : Signed()
        }
    }

    sealed class Event {
        data object OnRefreshData : Event()
        data object OnChangeHomeBaseClick : Event()
        data object OnReliabilityScoreClick : Event()
        data object OnDeleteAccountClick : Event()
        data object OnLogoutClick : Event()
        data object OnAccountInfoCtaClick : Event()
        data object OnWebCredentialsClick : Event()
        data class OnCredentialsCtaClick(val section: CredentialsSection) : Event()
        data class OnCredentialsItemClick(val item: CredentialsSectionItem) : Event()
        data class OnProfileOptionClick(val option: ProfileOption) : Event()
    }

    enum class ProfileOption {
        PERSONAL,
        PAYMENT_METHOD,
        EMERGENCY_CONTACTS,
        NOTIFICATIONS,
        CHANGE_PASSWORD,
        GET_HELP,
        TERMS_OF_SERVICE,
        PRIVACY_POLICY,
        OPEN_SOURCE_LICENSES,
        HOME_BASE,
        MAILING_ADDRESS,
        SKILLS,
        STATE_MEMBERSHIP,
    }
}
