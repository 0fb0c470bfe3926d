package com.syverix.profile

import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.model.misc.Progress
import com.syverix.coredomain.model.profile.Account
import com.syverix.credentialing.domain.model.credentials.CredentialsSection
import com.syverix.credentialing.domain.model.credentials.CredentialsSectionItem
import com.syverix.coredomain.model.common.State as UsState

/**
 * The profile screen's states and the events the screen sends to its view model.
 */
interface ProfileContract {

    /** The rows of the profile screen that open another screen or page. */
    enum class ProfileOption {
        /**
         * ProfileFragment's when falls through to else, so a new value opens nothing until it gets
         * its own branch there.
         */
        PERSONAL,
        PAYMENT_METHOD,
        EMERGENCY_CONTACTS,
        NOTIFICATIONS,
        CHANGE_PASSWORD,
        HOME_BASE,
        MAILING_ADDRESS,
        SKILLS,
        STATE_MEMBERSHIP,
        GET_HELP,
        TERMS_OF_SERVICE,
        PRIVACY_POLICY,
        OPEN_SOURCE_LICENSES,
    }

    /**
     * Only the Signed states carry an account. The two error states let the screen tell a missing
     * account from missing extras.
     */
    sealed class State {
        data object Loading : State()

        /** The account itself could not be loaded. */
        data object AccountRefreshError : State()

        /** The account loaded but the skills, states or credential sections shown with it did not. */
        data object ExtraDataLoadError : State()

        /**
         * Both variants carry the account, so code that needs only the account casts to Signed.
         * Examples are the home base ZIP and the payment method.
         */
        sealed class Signed : State() {
            abstract val account: Account

            /** Credentials are completed in the app, section by section. */
            data class NativeCredentials(
                override val account: Account,
                val sections: List<CredentialsSection>,
                val progress: Progress,
                val isPending: Boolean = false,
                val hasPaymentMethod: Boolean = account.paymentMethod != null,
                val showLogout: Boolean = true,
            ) : Signed()

            /** Credentials are completed on the web; the profile lists the account's details. */
            data class WebOnboarding(
                override val account: Account,
                val isPhoneNumberVerified: Boolean = false,
                val skills: List<Skill> = emptyList(),
                val states: List<UsState> = emptyList(),
                // Shown with no method on file too, so one can be chosen (WebOnboardingContent).
                val showPaymentMethod: Boolean = true,
                val logoutEnabled: Boolean = true,
                val benefits: Boolean = false,
                val substances: List<String> = emptyList(),
                val reminders: List<String> = emptyList(),
            ) : Signed()
        }
    }

    /**
     * OnInit is pushed from onViewCreated, so it arrives again each time the view is recreated.
     */
    sealed class Event {
        data object OnInit : Event()
        data object OnRefreshData : Event()
        data class OnProfileOptionClick(val option: ProfileOption) : Event()
        data object OnWebCredentialsClick : Event()
        data object OnReliabilityScoreClick : Event()
        data object OnDeleteAccountClick : Event()
        data object OnLogoutClick : Event()
        data object OnChangeHomeBaseClick : Event()
        data object OnAccountInfoCtaClick : Event()
        data class OnCredentialsCtaClick(val section: CredentialsSection) : Event()
        data class OnCredentialsItemClick(val item: CredentialsSectionItem) : Event()

        /**
         * Sealed, so its subclasses can only be declared in this package and module.
         */
        sealed class Internal : Event()
    }
}
