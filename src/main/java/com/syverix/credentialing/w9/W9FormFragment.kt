/*
 * Hosts the W9 form screen in a Hilt-injected fragment. The Compose content renders the view
 * model's state and forwards user events through push. onViewCreated subscribes to three view
 * model signals: link requests open in a web view, a result type navigates to the requirement
 * check destination, and location requests run the location controller in a coroutine and push the
 * outcome back as an event.
 */
package com.syverix.credentialing.w9

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.coreui.controller.LocationController
import com.syverix.coreui.injection.FragmentInstance
import com.syverix.coreui.vm.launch
import com.syverix.navigation.shared.WebViewNavigationController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class W9FormFragment : Hilt_W9FormFragment() {

    @Inject @FragmentInstance
    lateinit var locationController: LocationController

    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    private val viewModel by viewModels<W9FormViewModel>()

    @Composable
    override fun CreateContent() {
        val state by viewModel.state.collectState()
        W9FormScreen(
            state = state,
            onToolbarBackButtonClick = { findNavController().popBackStack() },
            push = viewModel::push
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            openLink.observe { link: String?  ->
                webViewNavigation.openLink(link!!)
            }

            navigateToResult.observe { type ->
                findNavController().navigate(W9FormFragmentDirections.toOpenRequirementCheck(type!!))
            }

            // Fetch the current location and hand it back to the view model
            getLocation.observe { launch {
                val result = locationController.getLocation()
                // The controller's result is wrapped unchanged in an OnLocationReceived event,
                // answering the getLocation signal.
                push(W9FormContract.Event.OnLocationReceived(result))
            }}
        }
    }
}
