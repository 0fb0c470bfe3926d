/*
 * Shows a Compose screen where the user reads a policy text and then either opts in to coverage or
 * picks self coverage. The view model's single state stream is split into three mapped streams for
 * the text, the progress flag and button enablement. UI callbacks are routed back into the view
 * model or to navigation. Back press closes the whole task, and a success signal from the view
 * model navigates up.
 */
package com.syverix.credentialing.oai.accept

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.coreui.navigation.createSlideNavOptions
import com.syverix.credentialing.R
import com.syverix.navigation.shared.WebViewNavigationController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val DOWNLOAD_LINK = "/download"

private const val TOS_LINK = "tos-provider"

@AndroidEntryPoint
class AcceptOAICoverageFragment : Hilt_AcceptOAICoverageFragment() {

    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    val oaiViewModel by viewModels<OAIViewModel>()

    private val safeArgs: AcceptOAICoverageFragmentArgs by navArgs()

    /**
     * Opts in to the OAI coverage.
     */
    private fun onCoverageAccepted() = oaiViewModel.updateOAICoverageOptIn()

    private fun onContentRead() = oaiViewModel.enableCtas()

    private fun onLinkClicked(url: String) {
        // Order matters: a URL containing both markers, such as one with tos-provider and
        // /download, opens as the titled terms page, not as a download.
        when {
            url.contains(TOS_LINK) -> {
                webViewNavigation.open(url = url, title = getString(R.string.terms_of_service))
            }
            url.contains(DOWNLOAD_LINK) -> {
                webViewNavigation.open(url = url, isDownload = true)
            }
            else -> webViewNavigation.openUrl(url)
        }
    }

    /**
     * Updates the self coverage status and navigates to self coverage.
     */
    private fun onSelfCoverageItemSelected() {
        oaiViewModel.updateSelfCoverageStatus()
        findNavController().navigate(
            directions = SelfCoverageFragmentDirections.getSharedOaiSignUpAction(),
            navOptions = createSlideNavOptions()
        )
    }

    @Composable
    override fun CreateContent() {
        AcceptOAICoverage(
            policyText = oaiViewModel.state.map { it.policyText.orEmpty() },
            requestInProgress = oaiViewModel.state.map { it.processingRequest },
            ctasEnabled = oaiViewModel.state.map { it.ctasEnabled },
            onCoverageAccepted = ::onCoverageAccepted,
            onSelfCoverageItemSelected = ::onSelfCoverageItemSelected,
            onTextLinkClicked = ::onLinkClicked,
            onContentRead = ::onContentRead
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is registered with this fragment as its lifecycle owner, so it is active
        // only while the fragment is at least started. Back finishes the activity and removes its
        // task instead of popping the back stack.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finishAndRemoveTask()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // only fetch the OAI started-at date when none was passed in
        if (safeArgs.oaiStartedAt.isNullOrEmpty()) {
            oaiViewModel.updateOAIStartedAt()
        }
        // On success the screen returns to the previous destination.
        oaiViewModel.onSuccess.observe { findNavController().navigateUp() }
    }
}
