/*
 * Wires the policy view model's one-off events to navigation. It first sends OnInit, then observes
 * each event on the fragment's view lifecycle, turning URLs into web view pages, dialer values
 * into an activity link, and policy events into nav actions.
 */
package com.syverix.credentialing.oai

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.syverix.coreui.activity.openLink
import com.syverix.credentialing.R
import com.syverix.navigation.shared.WebViewNavigationController

object OAISKPolicyFragmentHelper {
    fun onViewCreated(
        fragment: Fragment,
        viewModel: OAISKPolicyViewModel,
        webViewNavigation: WebViewNavigationController
    ) {
        viewModel.push(OAISKPolicyContract.Event.OnInit)
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.getNavigateToUrlEvent().observe(fragment.viewLifecycleOwner) {
            webViewNavigation.openUrl(
                url = it
            )
        }
        // Works like the plain URL case, but the page carries the terms-of-service title.
        viewModel.getNavigateToTOSEvent().observe(fragment.viewLifecycleOwner) {
            webViewNavigation.openUrl(
                url = it,
                title = fragment.getString(R.string.terms_of_service)
            )
        }
        // Downloaded files open in the web view full screen, with its toolbar hidden.
        viewModel.getDownloadAndViewFileEvent().observe(fragment.viewLifecycleOwner) {
            webViewNavigation.openUrl(
                url = it,
                hideToolbar = true
            )
        }
        viewModel.getNavigateToDialerEvent().observe(fragment.viewLifecycleOwner) {
            fragment.requireActivity().openLink(it)
        }
        // A true value picks the switch action, and false picks the open action.
        viewModel.getSwitchTo3rdPartyPolicyEvent().observe(fragment.viewLifecycleOwner) {
            fragment.findNavController().navigate(
                if (it) OAISKPolicyFragmentDirections.switchToOAI3rdPartyPolicy()
                else OAISKPolicyFragmentDirections.openOAI3rdPartyPolicy()
            )
        }
        // This uses OAISwitchToSKPolicyFragment's directions, not this screen's, to reach the
        // after-switch destination.
        viewModel.getRefreshFragmentAfterPolicySwitchEvent().observe(fragment.viewLifecycleOwner) {
            fragment.findNavController().navigate(
                OAISwitchToSKPolicyFragmentDirections.toAfterPolicySwitch()
            )
        }
    }
}
