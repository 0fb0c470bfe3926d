package com.syverix.provider.ui.navigation

import android.net.Uri
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.AppBottomTabNavElementsResolver

class DeeplinkRoutingImpl : DeeplinkRouting {

    override fun resolveDeeplink(url: String): Uri {
        val uri = Uri.parse(url)
        // Web-app links carry their route in the fragment (`app#/route?query`); others in the path.
        val route = uri.encodedFragment?.takeIf { it.startsWith("/") }
            ?: (uri.encodedPath.orEmpty() + uri.encodedQuery?.let { "?$it" }.orEmpty())
        return Uri.parse("$IN_APP_SCHEME://$IN_APP_HOST/" + route.trimStart('/'))
    }

    /** Every step of signing up is on the web onboarding page (`webOnboardingFragment`'s deep link). */
    override fun getDeeplink(account: OnboardingAccount): Uri = Uri.parse("$IN_APP_SCHEME://$IN_APP_HOST/onboarding")

    override fun getStartDestination(): Int = AppBottomTabNavElementsResolver().resolve(AppBottomTab.EXPLORE).destinationId

    companion object {
        const val IN_APP_SCHEME = "syverix"
        const val IN_APP_HOST = "app"
    }
}
