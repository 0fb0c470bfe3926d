/*
 * Hosts the Compose screen for switching to the SK policy, backed by OAISKPolicyViewModel. Once
 * the view exists, the fragment, view model and injected web view navigation controller go to the
 * helper. The composable renders the collected state with switchingPolicy fixed to true and sends
 * actions to push.
 */
package com.syverix.credentialing.oai

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.navigation.shared.WebViewNavigationController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import android.os.Bundle
import android.view.View

@AndroidEntryPoint
class OAISwitchToSKPolicyFragment : Hilt_OAISwitchToSKPolicyFragment() {

    private val viewModel: OAISKPolicyViewModel by viewModels()

    /**
     * Filled by Hilt field injection when the fragment attaches, so it is set before onViewCreated
     * reads it.
     */
    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OAISKPolicyFragmentHelper.onViewCreated(this, viewModel, webViewNavigation)
    }

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        OAISKPolicyScreen(
            state = state,
            onToolbarBackButtonClick = {
                findNavController().navigateUp()
            },
            push = viewModel::push,
            switchingPolicy = true
        )
    }
}
