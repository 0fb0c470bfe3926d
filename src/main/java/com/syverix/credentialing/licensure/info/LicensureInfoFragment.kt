/*
 * Shows the licensure info screen and routes its events to the view model. The view model's state
 * feeds LicensureInfoScreen, and UI events go to push. Its one-off openChild, openNew and openHelp
 * streams become navigation calls. OnInit is pushed from the onFragmentVisible callback, not from
 * the content itself.
 */
package com.syverix.credentialing.licensure.info

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.navigation.shared.ServiceMessengerNavigationController
import com.syverix.uiToolkit.extensions.onFragmentVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LicensureInfoFragment : Hilt_LicensureInfoFragment() {

  private val viewModel: LicensureInfoViewModel by viewModels()

  @Inject lateinit var serviceMessengerNavigation: ServiceMessengerNavigationController

  @Composable
  override fun CreateContent() {
    val state by viewModel.state.collectState()
    LicensureInfoScreen(
        state = state,
        push = viewModel::push,
    ) {
      // This trailing action, passed to the screen, pops one destination off this fragment's back
      // stack.
      findNavController().navigateUp()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    observe(viewModel.openChild) { licenseId ->
      val childDestination =
          LicensureInfoFragmentDirections.openLicenseInfoChild(id = licenseId)
      findNavController().navigate(directions = childDestination)
    }

    observe(viewModel.openNew) {
      val newDestination = LicensureInfoFragmentDirections.openLicensureAddFormAction()
      findNavController().navigate(newDestination)
    }

    // The help event does not open a help page: it calls navigateBack on the service messenger
    // controller.
    observe(viewModel.openHelp) { serviceMessengerNavigation.navigateBack() }

    onFragmentVisible { viewModel.push(LicensureInfoContract.Event.OnInit) }
  }
}
