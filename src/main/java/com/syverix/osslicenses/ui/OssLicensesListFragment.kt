/*
 * Hosts the open-source licence list: the Compose content draws the view model's state and sends
 * user events back to it, while the view model's one-off signals drive navigation. Loading is not
 * started when the fragment is created but by pushing OnInit once it is reported visible. Close
 * events pop the back stack, and licence-item clicks open the licence's URL in a web view.
 */
package com.syverix.osslicenses.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.osslicenses.ui.OssLicensesContract.Event.OnInit
import com.syverix.osslicenses.ui.compose.OssLicensesListScreen
import com.syverix.uiToolkit.extensions.onFragmentVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OssLicensesListFragment : Hilt_OssLicensesListFragment(){

    private val ossLicensesViewModel by viewModels<OssLicensesViewModel>()

    @Inject
    lateinit var webViewNavigationController: WebViewNavigationController

    @Composable
    override fun CreateContent() {
        val viewState by collectState(ossLicensesViewModel.state)

        OssLicensesListScreen(
            state = viewState,
            push = ossLicensesViewModel::push,
            onNavUp = { findNavController().navigateUp() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ossLicensesViewModel.apply {
            // Closing can come from two places, the screen's onNavUp callback and this event, and
            // both end in navigateUp.
            observe(onClose) { findNavController().navigateUp() }
            observe(onWebNavigation) {
                webViewNavigationController.openUrl(it.url, it.title)
            }
        }

        onFragmentVisible {
            ossLicensesViewModel.push(OnInit)
        }
    }
}
