/*
 * Hosts the SelfCoverage composable and supplies the three user actions it can trigger. Changing
 * the selection pops the navigation back stack, returning to the previous destination. The email
 * action opens a compose-email intent addressed to the given address with a fixed localized
 * subject. The help action records an analytics event and then opens the service messenger. Both
 * injected fields must be set before any callback runs.
 */
package com.syverix.credentialing.oai.accept

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.util.SharedIntentsUtil
import com.syverix.credentialing.R
import com.syverix.navigation.shared.ServiceMessengerNavigationController
import javax.inject.Inject

class SelfCoverageFragment : Hilt_SelfCoverageFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var serviceMessengerNavigationController: ServiceMessengerNavigationController

    private fun onChangeSelection() {
        findNavController().popBackStack()
    }

    private fun onEmailToClick(emailAddress: String) {
        SharedIntentsUtil.composeEmail(
            requireContext(),
            emailAddress,
            getString(R.string.oai_self_coverage_email_subject)
        )
    }

    private fun onNeedHelpClick() {
        // The tap is recorded before navigating, so it is logged even if navigation leaves this
        // screen.
        analyticsManager.track(AnalyticsEvent.Credentialing.ProofOfCoverageHelpTapped)
        serviceMessengerNavigationController.navigate()
    }

    @Composable
    override fun CreateContent() {
        SelfCoverage(
            onEmailToClick = ::onEmailToClick,
            onChangeSelectionClick = ::onChangeSelection,
            onNeedHelpClick = ::onNeedHelpClick
        )
    }
}
