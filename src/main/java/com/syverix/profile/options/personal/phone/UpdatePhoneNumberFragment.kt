/*
 * Shows the phone-number update screen. The Compose content draws the view model's current state
 * and passes user events back to it. One-off view model signals drive navigation, either going
 * back or opening the text-messages settings screen in updating mode.
 */
package com.syverix.profile.options.personal.phone

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.profile.options.notifications.EnableTextMessagesType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdatePhoneNumberFragment : Hilt_UpdatePhoneNumberFragment() {
    private val viewModel by viewModels<UpdatePhoneNumberViewModel>()

    @Composable
    override fun CreateContent() {
        UpdatePhoneNumberScreen(
            viewModel.state.collectState().value,
            navigateBack = { findNavController().navigateUp() },
            push = viewModel::push
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, including when it is recreated, and is sent before
        // the two navigation observers are attached.
        viewModel.push(UpdatePhoneNumberContract.Event.OnInit)
        viewModel.navigateBack.observe { findNavController().navigateUp() }
        viewModel.launchEnableTextMessagesUpdate.observe {
            val type = EnableTextMessagesType.UPDATING
            findNavController().navigate(
                UpdatePhoneNumberFragmentDirections.toEnableTextMessagesFragment(type)
            )
        }
    }
}
