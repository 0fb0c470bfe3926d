package com.syverix.profile.options.notifications

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class EnableTextMessagesFragment : Hilt_EnableTextMessagesFragment() {

    private val args by navArgs<EnableTextMessagesFragmentArgs>()
    private val viewModel by viewModels<EnableTextMessagesViewModel>()

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)

        EnableTextMessagesScreen(
            state = state,
            onToolbarBackButtonClick = { findNavController().popBackStack() },
            push = viewModel::push
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushed on every view creation, so OnInit has to tolerate being repeated when the view is
        // recreated.
        viewModel.push(EnableTextMessagesViewModel.Event.OnInit(args.type))

        // The phone number is asserted non-null, so navigateToConfirmation must never emit null.
        // The type is the one the view model settled on from the user's settings, not the one
        // asked for, so the confirmation tells what really happened.
        observe(viewModel.navigateToConfirmation) { phone ->
            findNavController().navigate(
                EnableTextMessagesFragmentDirections.openEnableTextMessagesConfirmationFragment(
                    phone!!,
                    viewModel.state.value.type
                )
            )
        }
    }
}
