/*
 * Hosts the licensure update form: it renders the screen from the view model's state, sends UI
 * events back through push, and handles back by navigating up. It also reacts to view model
 * signals by opening licensure info, opening a URL in a web view, or fetching the device location
 * and pushing it back as an event. These observers are registered before OnInit is sent with the
 * licensureId from the navigation arguments.
 */
package com.syverix.credentialing.licensure.form.update

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.coreui.controller.LocationController
import com.syverix.coreui.injection.FragmentInstance
import com.syverix.coreui.vm.launchWithViewLifecycle
import com.syverix.navigation.shared.WebViewNavigationController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LicensureUpdateFormFragment : Hilt_LicensureUpdateFormFragment() {

    internal val viewModel: LicensureUpdateFormViewModel by viewModels()
    val args: LicensureUpdateFormFragmentArgs by navArgs()

    @Inject @FragmentInstance
    lateinit var locationController: LocationController

    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    @Composable
    override fun CreateContent() {
        // Recomposes the screen each time the view model's state emits a new value.
        val formState by collectState(viewModel.state)
        LicensureUpdateFormScreen(
            state = formState,
            push = viewModel::push,
            onBackButtonClick = {
                findNavController().navigateUp()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            observe(navigateToLicensureInfo) {
                findNavController().navigate(LicensureUpdateFormFragmentDirections.actionOpenLicensureInfo())
            }

            observe(openLink) { url ->
                webViewNavigation.openUrl(url!!)
            }

            observe(getLocation) {
                // The location lookup runs in a coroutine tied to the view lifecycle, and its
                // result goes back to the view model as OnLocationReceived.
                launchWithViewLifecycle {
                    val coordinates = locationController.getLocation()
                    viewModel.push(LicensureUpdateFormContract.Event.OnLocationReceived(coordinates))
                }
            }
        }

        // Sent last, after every observer above is attached, so signals raised while handling
        // OnInit have a listener.
        viewModel.push(LicensureUpdateFormContract.Event.OnInit(args.licensureId))
    }
}
