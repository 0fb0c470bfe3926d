/*
 * Shows the email update screen from the view model's state, sends its events to the view model,
 * starts the account load once the view exists and navigates up after a successful save.
 */
package com.syverix.profile.options.personal.email

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateEmailFragment : Hilt_UpdateEmailFragment() {

    val viewModel by viewModels<UpdateEmailViewModel>()

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        UpdateEmailScreen(
            state = state,
            navigateBack = { findNavController().navigateUp() },
            push = viewModel::push
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on each view creation; the reducer only acts on it in Loading or Error, so a
        // recreated view over a Loaded state does not reload.
        viewModel.push(UpdateEmailContract.Event.OnInit)

        observe(viewModel.navigateBack) {
            findNavController().navigateUp()
        }
    }
}
