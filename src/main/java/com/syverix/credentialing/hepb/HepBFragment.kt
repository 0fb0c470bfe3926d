/*
 * Hosts the Hep B screen. It renders HepBScreen from the view model's state and sends user events
 * to viewModel.push. When the view model signals navigateToResult, it navigates to the requirement
 * check with the HEP_B type.
 */
package com.syverix.credentialing.hepb

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType

class HepBFragment : Hilt_HepBFragment() {

    val viewModel by viewModels<HepBViewModel>()

    override fun trackScreenView() {
        // Screen tracking goes through the event stream, so the reducer starts the onboarding
        // analytics call.
        viewModel.push(HepBContract.Event.OnTrackScreen)
    }

    @Composable
    override fun CreateContent() {
        val state by viewModel.state.collectState()
        HepBScreen(
            state = state,
            onToolbarBackButtonClick = findNavController()::navigateUp,
            push = viewModel::push,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigateToResult.observe {
            findNavController().navigate(
                HepBFragmentDirections.openRequirementCheckFragment(
                    RequirementCheckCredentialType.HEP_B
                )
            )
        }
    }
}
