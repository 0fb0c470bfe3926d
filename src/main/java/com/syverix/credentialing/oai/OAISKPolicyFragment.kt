/*
 * Hosts the OAISK policy screen. The Compose content redraws from the view model's state and sends
 * user events to push, while onViewCreated hands the view model's one-off events to the helper.
 */
package com.syverix.credentialing.oai

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.navigation.shared.WebViewNavigationController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OAISKPolicyFragment : Hilt_OAISKPolicyFragment() {
    private val viewModel: OAISKPolicyViewModel by viewModels()

    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    @Composable
    override fun CreateContent() {
        // A delegated read, so each new state value recomposes the screen.
        val state by collectState(viewModel.state)

        OAISKPolicyScreen(
            state = state,
            onToolbarBackButtonClick = { findNavController().navigateUp() },
            push = viewModel::push,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The view must exist first, because the helper observes on the fragment's
        // viewLifecycleOwner.
        super.onViewCreated(view, savedInstanceState)
        OAISKPolicyFragmentHelper.onViewCreated(this, viewModel, webViewNavigation)
    }
}
