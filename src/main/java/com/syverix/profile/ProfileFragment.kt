/*
 * Shows the profile screen from the view model's state and turns the view model's one-off signals
 * into navigation. The Compose content draws whatever state value it reads and sends user actions
 * back as events through push. After the view exists, onViewCreated sends OnInit and then
 * subscribes to four streams: options, sections, web-credential completion and sign-out. Each
 * option leads to a navigation destination, a web page or one of the four injected navigation
 * controllers. The payment-method and home-base options read the account from the current Signed
 * state to decide what to pass on.
 */
package com.syverix.profile

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.navigation.experience.CredentialingNavigationController
import com.syverix.navigation.experience.OnboardingNavigationController
import com.syverix.navigation.shared.ServiceMessengerNavigationController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.provider.ui.common.AppStateViewModel
import com.syverix.profile.options.notifications.EnableTextMessagesType
import com.syverix.uiToolkit.R as UiR
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The profile tab: the account and the options that open its settings screens. */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Scoped to this fragment, so its state and signals belong to this screen, while
     * appStateViewModel below is held by the activity and outlives it.
     */
    private val viewModel by viewModels<ProfileViewModel>()

    /** Ends the session the way the app signs out: the welcome screen follows. */
    private val appStateViewModel: AppStateViewModel by activityViewModels()

    /**
     * Hilt fills these four controllers when the fragment attaches; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    @Inject
    lateinit var credentialingNavigation: CredentialingNavigationController

    @Inject
    lateinit var onboardingNavigation: OnboardingNavigationController

    @Inject
    lateinit var serviceMessengerNavigation: ServiceMessengerNavigationController

    @Composable
    override fun CreateContent() {
        // The screen is redrawn from the state value read here, and every user action comes back
        // to the view model as an event through push.
        ProfileScreen(
            state = collectState(viewModel.state).value,
            onDevToolsClick = {},
            push = viewModel::push,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent each time the view is created, which includes coming back to this tab after a
        // screen opened from it, so the view model gets the event again whenever the view is
        // rebuilt.
        viewModel.push(ProfileContract.Event.OnInit)
        // Each emitted option opens exactly one screen; options not matched below fall to else and
        // do nothing.
        observe(viewModel.openOption) { option ->
            when (option) {
                ProfileContract.ProfileOption.PERSONAL -> findNavController().navigate(R.id.personalInfoFragment)
                // With a method on file it is shown (and may be switched); without one it is chosen.
                ProfileContract.ProfileOption.PAYMENT_METHOD ->
                    when (val method = (viewModel.state.value as? ProfileContract.State.Signed)?.account?.paymentMethod) {
                        // A state other than Signed also yields null here, so it opens the chooser
                        // too; otherwise the method on file travels under the "paymentMethod" key.
                        null -> findNavController().navigate(R.id.choosePaymentMethodFragment)
                        else -> findNavController().navigate(R.id.updatePaymentMethodFragment, bundleOf("paymentMethod" to method))
                    }
                ProfileContract.ProfileOption.EMERGENCY_CONTACTS -> findNavController().navigate(R.id.emergencyContactsFragment)
                // The text-messages screen settles from the user's settings whether texts are turned on or their number changed.
                ProfileContract.ProfileOption.NOTIFICATIONS ->
                    findNavController().navigate(R.id.enableTextMessagesFragment, bundleOf("type" to EnableTextMessagesType.ENABLING))
                ProfileContract.ProfileOption.CHANGE_PASSWORD -> findNavController().navigate(R.id.changePasswordFragment)
                ProfileContract.ProfileOption.MAILING_ADDRESS -> findNavController().navigate(R.id.updateMailingAddressFragment)
                // Both legal pages open in the web view, with their URLs taken from the UI
                // toolkit's string resources.
                ProfileContract.ProfileOption.TERMS_OF_SERVICE -> webViewNavigation.openUrl(getString(UiR.string.terms_of_service_url))
                ProfileContract.ProfileOption.PRIVACY_POLICY -> webViewNavigation.openUrl(getString(UiR.string.privacy_policy_url))
                ProfileContract.ProfileOption.OPEN_SOURCE_LICENSES -> findNavController().navigate(R.id.ossLicensesListFragment)
                // Passes the current home-base ZIP code, or null when the state isn't Signed or no
                // home base is set.
                ProfileContract.ProfileOption.HOME_BASE -> onboardingNavigation.navigateToZipCode(
                    (viewModel.currentState as? ProfileContract.State.Signed)?.account?.homeBase?.zipCode
                )
                // The skills row shows only when the user has skills.
                ProfileContract.ProfileOption.SKILLS -> credentialingNavigation.navigateToSkillsSetup(hasSkills = true)
                ProfileContract.ProfileOption.STATE_MEMBERSHIP -> credentialingNavigation.navigateToCredentials()
                ProfileContract.ProfileOption.GET_HELP -> serviceMessengerNavigation.navigateToServiceMessenger()
                else -> Unit
            }
        }
        // Sections go straight to credentialing navigation with the type the view model emits.
        observe(viewModel.openSection) { type -> credentialingNavigation.navigateToSection(type) }
        // Credentials completed on the web: the onboarding step, or the credentials page.
        observe(viewModel.openWebCredentials) { onboardingNavigation.navigate() }
        // The activity-scoped AppStateViewModel carries out the sign-out, so it does not depend on
        // this fragment's view model staying alive.
        observe(viewModel.signedOut) { appStateViewModel.signOut() }
    }
}
