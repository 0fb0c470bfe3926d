/*
 * Hosts the add-licensure form and renders LicensureAddFormScreen from the view model's state. It
 * forwards user events to viewModel.push and navigates up on back. It opens licensure info
 * whenever navigateToLicensureInfo emits.
 */
package com.syverix.credentialing.licensure.form.add

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LicensureAddFormFragment : Hilt_LicensureAddFormFragment() {

    private val viewModel by viewModels<LicensureAddFormViewModel>()

    private val state: LicensureAddFormContract.FormState
        @Composable get() = collectState(viewModel.state).value

    @Composable
    override fun CreateContent() {
        LicensureAddFormScreen(
            state = state,
            push = viewModel::push,
            onBackButtonClick = { findNavController().navigateUp() },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.navigateToLicensureInfo) {
            val action =
                LicensureAddFormFragmentDirections.actionOpenLicensureInfo()
            findNavController().navigate(action)
        }

        // Pushed after the navigation observer is registered, and on every view creation,
        // including a return from the back stack, so OnInit can arrive more than once.
        viewModel.push(LicensureAddFormContract.Event.OnInit)
    }
}
