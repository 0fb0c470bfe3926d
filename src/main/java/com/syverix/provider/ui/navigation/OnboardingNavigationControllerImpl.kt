/*
 * Routes the user through onboarding based on the cached account. navigate picks one of three
 * outcomes: the sign-in screen, the profile tab, or an onboarding destination launched on the
 * activity's lifecycle scope. Any account that is not an OnboardingAccount instead opens a
 * credentials web page. The other methods push fixed graph actions onto the same lazily resolved
 * NavController.
 */
package com.syverix.provider.ui.navigation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coreui.navigation.createSlideUpNavOptions
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.TabRootNavigation
import com.syverix.navigation.experience.OnboardingNavigationController
import com.syverix.navigation.experience.SignInNavigationController
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.provider.NavGraphDirections
import com.syverix.provider.R
import com.syverix.provider.app.ProviderPrefsManager
import com.syverix.uiToolkit.buildNavOptions
import kotlinx.coroutines.launch
import timber.log.Timber

@ExcludeFromJacocoGeneratedReport
class OnboardingNavigationControllerImpl(
    private val context: Context,
    activity: Activity,
    private val deeplinkRouting: DeeplinkRouting,
    private val accountCache: AccountCache,
    private val providerPrefsManager: ProviderPrefsManager,
    private val webViewNavigation: WebViewNavigationController,
    private val tabRootNavigation: TabRootNavigation,
    private val signInNavigationController: SignInNavigationController,
) : OnboardingNavigationController {

    /**
     * The lookup waits until the first navigation, so the activity's navigation host does not have
     * to exist when this object is built.
     */
    val navController: NavController by lazy { activity.findNavController() }
    /**
     * The cast runs during construction and throws if the activity is not a LifecycleOwner;
     * coroutines launched here are cancelled together with the activity.
     */
    private val lifecycleScope = (activity as LifecycleOwner).lifecycleScope

    override fun navigate(navOptions: NavOptions?): Boolean {
        val currentAccount = accountCache.account
        // True when the cached account has an id and is not complete yet; combined with
        // isNewSignIn this decides whether to send the user to sign-in.
        val isLoginAndNotComplete = currentAccount?.id != null && !currentAccount.isComplete
        // This is also true for a null account. For example, a null account skips sign-in and then
        // reaches the profile-tab branch below.
        val isNewSignIn = currentAccount !is OnboardingAccount
        // Sign-in is shown only for an OnboardingAccount that lacks an id or is already complete;
        // every other case falls through.
        if (!isLoginAndNotComplete && !isNewSignIn) {
            signInNavigationController.navigateToSignIn(navOptions ?: buildNavOptions())
            return true
        }

        // This branch returns false, the only unhandled result, after switching to the profile
        // tab.
        if (currentAccount == null || currentAccount.isSignedOut) {
            tabRootNavigation.selectTab(AppBottomTab.PROFILE)
            return false
        }

        // The launch returns immediately, so navigate returns true before the deeplink is resolved
        // or followed.
        if (currentAccount is OnboardingAccount) lifecycleScope.launch {
            // The step is read from the account's progress, which may ask the backend.
            val deeplink = deeplinkRouting.getDeeplink(currentAccount)
            // Navigation is skipped when a matching destination is already anywhere in the back
            // stack, which avoids stacking a duplicate screen.
            if (!isDeeplinkCurrentlyVisible(deeplink)) {
                Timber.d("Navigating to deeplinked onboarding destination: $deeplink")
                val newNavOptions = navOptions ?: createSlideUpNavOptions()
                navController.navigate(deeplink, newNavOptions)
            }
        } else {
            // The URL is built by plain string concatenation, so the base URL and the suffix must
            // fit together exactly as stored.
            val endpoint = providerPrefsManager.prefs.serverBaseUrl + context.getString(R.string.credentials_url_suffix)
            webViewNavigation.openWebView(
                url = endpoint,
                title = context.getString(R.string.title_credentials),
            )
        }
        // True means the request was handled, even if the launched coroutine later decides not to
        // navigate.
        return true
    }

    override fun dismiss() {
        navController.navigate(deeplinkRouting.getStartDestination())
    }

    override fun navigateToOaiStart(oaiStartedAt: String?) {
        navController.navigate(NavGraphDirections.actionToOaiStart(oaiStartedAt))
    }

    override fun navigateToZipCode(currentZip: String?) {
        // A null zip code is passed to the action as an empty string.
        navController.navigate(NavGraphDirections.actionToZipCode(currentZip.orEmpty()))
    }

    @SuppressLint("RestrictedApi")
    fun isDeeplinkCurrentlyVisible(deeplink: Uri): Boolean {
        // Only leaf destinations are tested, because graph nodes are filtered out. The whole back
        // stack is scanned, not just its top entry. The RestrictedApi suppression covers reading
        // currentBackStack.
        return navController.currentBackStack.value.asSequence()
            .map { entry -> entry.destination }
            .filter { dest -> dest !is NavGraph }
            .any { dest -> dest.hasDeepLink(deeplink) }
    }
}
