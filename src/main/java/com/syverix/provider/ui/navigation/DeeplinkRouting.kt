package com.syverix.provider.ui.navigation

import android.net.Uri
import androidx.annotation.IdRes
import com.syverix.coredomain.model.profile.OnboardingAccount

/** Turns the app's own web links into the in-app deep links the navigation graph declares. */
interface DeeplinkRouting {
    /** `https://<app domain>/app#/skills/list?x=1` → `syverix://app/skills/list?x=1`. */
    fun resolveDeeplink(url: String): Uri

    /** The in-app deep link of the onboarding step [account] is on (the first one it still lacks). */
    suspend fun getDeeplink(account: OnboardingAccount): Uri

    /** The destination the app opens on once the launch sequence is complete. */
    @IdRes
    fun getStartDestination(): Int
}
