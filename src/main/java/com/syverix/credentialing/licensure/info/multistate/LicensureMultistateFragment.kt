package com.syverix.credentialing.licensure.info.multistate

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LicensureMultistateFragment : Hilt_LicensureMultistateFragment() {

    /**
     * Scoped to this fragment, so the screen's state and the init event share one instance across
     * configuration changes.
     */
    private val viewModel: LicensureMultistateViewModel by viewModels()
    private val args: LicensureMultistateFragmentArgs by navArgs()

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        // Back is handled here by navigating up; every other screen interaction goes to the view
        // model as an event through push.
        LicensureMultistateScreen(
            state = state,
            onBackClick = { findNavController().navigateUp() },
            push = viewModel::push
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including on return from the back stack, so OnInit
        // with the navigation id can be pushed more than once.
        viewModel.push(LicensureMultistateContract.Event.OnInit(args.id))
    }
}
