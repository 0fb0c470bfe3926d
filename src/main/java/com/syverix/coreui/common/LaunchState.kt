package com.syverix.coreui.common

import com.syverix.coredomain.misc.UpgradeType
import com.syverix.coredomain.model.profile.Account

/**
 * Where the app's launch sequence stands. It runs: [LoadingAccount] → (an app upgrade the backend
 * asks for: [PresentAppUpgradeView]) → ([UnsupportedAccount]) → ([PresentWebOnboarding]) →
 * [LaunchSequenceCompleted]; with nobody signed in it ends at [SignedOut].
 */
sealed class LaunchState {
    object LoadingAccount : LaunchState()

    /**
     * Holds the kind of upgrade the backend asked for.
     */
    data class PresentAppUpgradeView(val upgradeType: UpgradeType) : LaunchState()

    /** The signed-in account cannot use this app. */
    object UnsupportedAccount : LaunchState()

    /** The account is still onboarding and the onboarding runs on the web. */
    object PresentWebOnboarding : LaunchState()

    object SignedOut : LaunchState()

    /**
     * A plain class, not a data class: equality is by identity, so two instances holding the same
     * account are never equal.
     */
    class LaunchSequenceCompleted(private val account: Account) : LaunchState() {
        fun account(): Account = account
    }
}
