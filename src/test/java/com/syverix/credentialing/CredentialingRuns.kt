package com.syverix.credentialing

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syverix.credentialing.navigation.CredentialingNavigationControllerImpl
import com.syverix.navigation.deeplink.NavDeepLinkRequestFactory
import com.syverix.provider.ProviderApplication
import com.syverix.provider.ui.MainActivity

/** The credentialing navigation controller over the shown fragment, as the app builds it, for the *Run tests to open screens. */
fun ActivityScenario<MainActivity>.credentialingNavigation(): CredentialingNavigationControllerImpl {
    val app = ApplicationProvider.getApplicationContext<ProviderApplication>()
    var controller: CredentialingNavigationControllerImpl? = null
    onActivity { activity ->
        val host = activity.supportFragmentManager.findFragmentById(com.syverix.navigation.R.id.nav_host_fragment) as NavHostFragment
        controller = CredentialingNavigationControllerImpl(
            host.childFragmentManager.primaryNavigationFragment!!, app.singletonComponent.credentialing.experimentation, NavDeepLinkRequestFactory(activity)
        )
    }
    return controller!!
}
