/*
 * Renders two ComposeViews for a tab. One is a full-size spinner; the other is the tab's empty
 * state, with one action button chosen from the launch state and account. Strings are resolved
 * through StringsResource before composition, and the composed content only reads the captured
 * values.
 */
package com.syverix.provider.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coreui.common.LaunchState
import com.syverix.coreui.tab.InitialTabState
import com.syverix.coreui.tab.TabStatePresenter
import com.syverix.foundation.strings.StringsResource
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.TabRootNavigation
import com.syverix.navigation.experience.OnboardingNavigationController
import com.syverix.navigation.experience.SignInNavigationController
import com.syverix.provider.R
import com.syverix.uiToolkit.button.SkContainedButton
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.theme.AppTheme

/**
 * Fills a tab's loading view with a spinner and its initial content with the tab's illustration,
 * header and message, plus the step the user can take next: sign in (tabs that need a login, while
 * signed out), finish onboarding (an onboarding account) or find shifts.
 */
class TabStatePresenterImpl(
    private val tabRootNavigation: TabRootNavigation,
    private val onboardingNavigationController: OnboardingNavigationController?,
    private val stringsResource: StringsResource,
    private val signInNavigation: SignInNavigationController,
) : TabStatePresenter {

    /**
     * Each call replaces whatever content both views had before, so the action follows the launch
     * state passed in the latest call.
     */
    override fun renderTabState(
        tabLoadingStateView: ComposeView,
        initialTabStateContent: ComposeView,
        tabState: InitialTabState,
        launchState: LaunchState,
    ) {
        tabLoadingStateView.setContent { AppTheme { SkLoadingFullContent(isLarge = true) } }

        // account stays null unless the launch sequence has completed, so the onboarding branch
        // can only be taken after completion.
        val account = (launchState as? LaunchState.LaunchSequenceCompleted)?.account()
        // Branches are tried in order. A signed-out user on a tab without isLoginRequired falls
        // through to find shifts. An onboarding account with no onboardingNavigationController
        // also falls through to find shifts.
        val (actionText, action) = when {
            launchState is LaunchState.SignedOut && tabState.isLoginRequired ->
                stringsResource.getString(R.string.sign_in) to { signInNavigation.navigateToSignIn() }
            // The trailing Unit keeps this lambda's type () -> Unit to match the other branches,
            // whatever navigate() returns.
            account is OnboardingAccount && onboardingNavigationController != null ->
                stringsResource.getString(R.string.finish_setting_things_up) to { onboardingNavigationController.navigate(); Unit }
            else ->
                stringsResource.getString(R.string.find_shifts) to { tabRootNavigation.selectTab(AppBottomTab.EXPLORE) }
        }
        // Resolved outside composition, so these texts change only when renderTabState is called
        // again.
        val title = stringsResource.getString(tabState.titleRes)
        val message = stringsResource.getString(tabState.messageRes)

        initialTabStateContent.setContent {
            AppTheme {
                // The test tag lets UI tests find the empty state. spacedBy with CenterVertically
                // centres the whole group and keeps defaultPadding() between its children.
                Column(
                    modifier = Modifier.fillMaxSize().padding(defaultPadding()).testTag("initial_tab_state"),
                    verticalArrangement = Arrangement.spacedBy(defaultPadding(), Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The illustration has no content description; the title and message that
                    // follow carry the meaning.
                    Image(painter = painterResource(tabState.icon), contentDescription = null)
                    Text(text = title, style = MaterialTheme.typography.h5, textAlign = TextAlign.Center)
                    Text(text = message, style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
                    // Label and click come from the when above, so exactly one action is shown.
                    SkContainedButton(text = actionText, onClick = action)
                }
            }
        }
    }
}
