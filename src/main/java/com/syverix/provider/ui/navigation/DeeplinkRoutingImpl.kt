package com.syverix.provider.ui.navigation

import android.net.Uri
import com.syverix.coredomain.model.misc.isComplete
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.usecase.profile.GetAccountInfoProgressUseCase
import com.syverix.credentialing.domain.usecase.credentials.IsRegistrationJurisdictionFinishedUseCase
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.AppBottomTabNavElementsResolver
import com.syverix.profile.domain.usecase.licensure.IsRegistrationLicensureFinishedUseCase

class DeeplinkRoutingImpl(
    private val getAccountInfoProgressUseCase: GetAccountInfoProgressUseCase,
    private val isRegistrationJurisdictionFinishedUseCase: IsRegistrationJurisdictionFinishedUseCase,
    private val isRegistrationLicensureFinishedUseCase: IsRegistrationLicensureFinishedUseCase,
) : DeeplinkRouting {

    override fun resolveDeeplink(url: String): Uri {
        val uri = Uri.parse(url)
        // Web-app links carry their route in the fragment (`app#/route?query`); others in the path.
        val route = uri.encodedFragment?.takeIf { it.startsWith("/") }
            ?: (uri.encodedPath.orEmpty() + uri.encodedQuery?.let { "?$it" }.orEmpty())
        return Uri.parse("$IN_APP_SCHEME://$IN_APP_HOST/" + route.trimStart('/'))
    }

    /**
     * The sign-up steps in their order (home base → specialty and states → licensure), the first one
     * the account still lacks; once they are done, or every onboarding detail is given, the rest of
     * the set-up is on the web onboarding page (`webOnboardingFragment`'s deep link).
     */
    override suspend fun getDeeplink(account: OnboardingAccount): Uri {
        val step = when {
            // Complete progress goes straight to the web onboarding page, whatever the steps below
            // would say.
            getAccountInfoProgressUseCase.getProgress().isComplete() -> null
            account.homeBase == null -> "/home_base"
            !isRegistrationJurisdictionFinishedUseCase.isFinished() -> "/specialty"
            !isRegistrationLicensureFinishedUseCase() -> "/licensure"
            else -> null
        }
        return Uri.parse("$IN_APP_SCHEME://$IN_APP_HOST/onboarding" + step.orEmpty())
    }

    override fun getStartDestination(): Int = AppBottomTabNavElementsResolver().resolve(AppBottomTab.EXPLORE).destinationId

    companion object {
        const val IN_APP_SCHEME = "syverix"
        const val IN_APP_HOST = "app"
    }
}
