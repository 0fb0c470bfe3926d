package com.syverix.credentialing

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syverix.credentialing.navigation.CredentialingNavigationControllerImpl
import com.syverix.navigation.deeplink.NavDeepLinkRequestFactory
import com.syverix.provider.ProviderApplication
import com.syverix.provider.destinationId
import com.syverix.provider.ui.MainActivity
import com.syverix.provider.waitOnMainLooper

/** The credentialing navigation controller over the shown fragment, as the app builds it, for the *Run tests to open screens. */
fun ActivityScenario<MainActivity>.credentialingNavigation(): CredentialingNavigationControllerImpl {
    val app = ApplicationProvider.getApplicationContext<ProviderApplication>()
    var controller: CredentialingNavigationControllerImpl? = null
    // onActivity runs the block on the main thread before it returns, so controller is set by the
    // time it is returned.
    onActivity { activity ->
        val host = activity.supportFragmentManager.findFragmentById(com.syverix.navigation.R.id.nav_host_fragment) as NavHostFragment
        controller = CredentialingNavigationControllerImpl(
            host.childFragmentManager.primaryNavigationFragment!!, app.singletonComponent.credentialing.experimentation, NavDeepLinkRequestFactory(activity)
        )
    }
    return controller!!
}

/** The profile tab's list: credential sections, account info, settings, help (its NativeCredentials content). */
private const val PROFILE_SECTIONS_LIST = "native_credential_content_list"

/** Taps [row] of the Profile tab's list, scrolled to once the rows are there. */
fun ComposeTestRule.tapProfileRow(row: String) {
    // The list or row may not be composed yet. Until it is, performScrollToNode throws,
    // runCatching turns that into false, and the wait tries again.
    waitOnMainLooper { runCatching { onNodeWithTag(PROFILE_SECTIONS_LIST).performScrollToNode(hasTestTag(row)) }.isSuccess }
    onNodeWithTag(row).performClick()
}

/** From the start screen, taps the Profile tab and then [row] of its credential sections: that section's list opens. */
fun ComposeTestRule.openFromProfileTab(scenario: ActivityScenario<MainActivity>, row: String) {
    // The bottom tabs are tapped only after the start screen is up.
    waitOnMainLooper { scenario.destinationId() == com.syverix.provider.R.id.tab_explore }
    onNodeWithTag("tab_profile").performClick()
    tapProfileRow(row)
    // Row tags such as "Documents" also tag nodes on the section screen, so this waits until the
    // Profile list is gone. Otherwise a later onNodeWithTag could match two nodes.
    waitOnMainLooper {
        scenario.destinationId() == R.id.credentialsListFragment && onAllNodesWithTag(PROFILE_SECTIONS_LIST).fetchSemanticsNodes().isEmpty()
    }
}
