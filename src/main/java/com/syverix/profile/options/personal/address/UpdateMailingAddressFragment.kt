/*
 * Hosts a Compose form for editing a mailing address, drawing it from the view model's state and
 * sending user events back through push. Once the view exists it sends OnInit, pops the back stack
 * when navigateBack fires, and on getLocation asks the location controller for a location and
 * pushes it back as OnLocationReceived.
 */
package com.syverix.profile.options.personal.address

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.coreui.controller.LocationController
import com.syverix.coreui.injection.FragmentInstance
import com.syverix.coreui.vm.launch
import javax.inject.Inject

class UpdateMailingAddressFragment : Hilt_UpdateMailingAddressFragment() {
    val viewModel: UpdateMailingAddressViewModel by viewModels()

    @Inject @FragmentInstance lateinit var locationController: LocationController

    @Composable
    override fun CreateContent() {
        val formState by collectState(viewModel.state)
        UpdateMailingAddressScreen(
            state = formState,
            navigateBack = {
                findNavController().popBackStack()
            },
            push = viewModel::push,
            explanatoryText = arguments?.getInt("explanatoryTextId")?.takeIf { it != 0 }?.let { getString(it) },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            push(UpdateMailingAddressViewModel.Event.OnInit)
            observe(navigateBack) {
                findNavController().popBackStack()
            }
            observe(getLocation) {
                launch {
                    // getLocation is called inside launch, so OnLocationReceived is pushed only
                    // after it returns.
                    val location = locationController.getLocation()
                    push(UpdateMailingAddressViewModel.Event.OnLocationReceived(location))
                }
            }
        }
    }
}
