/*
 * Hosts the Compose screen for switching to the third-party policy, backed by
 * OAI3rdPartyPolicyViewModel. Once the view exists, the helper receives the fragment, the view
 * model, a true flag and the picture-taking launcher. The composable renders the collected state,
 * sends actions to push and navigates up on the toolbar back button.
 */
package com.syverix.credentialing.oai

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.documents.picker.DocumentPickerActivity
import com.syverix.uiToolkit.extensions.registerForSuspendActivityResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OAISwitchTo3rdPartyPolicyFragment : Hilt_OAISwitchTo3rdPartyPolicyFragment() {

    private val viewModel: OAI3rdPartyPolicyViewModel by viewModels()
    /**
     * Registered in a property initializer, so the launcher exists from fragment construction,
     * before onViewCreated hands it to the helper.
     */
    private val takePictureLauncher = registerForSuspendActivityResult(
        DocumentPickerActivity.TakePicture()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OAI3rdPartyPolicyFragmentHelper.observeViewModel(
            this,
            viewModel,
            true,
            takePictureLauncher
        )
    }

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        // switchingPolicy is fixed to true for this switching screen, and actions go straight to the
        // view model.
        showOAI3rdPartyPolicyScreen(
            state = state,
            onToolbarBackButtonClick = {
                findNavController().navigateUp()
            },
            push = viewModel::push,
            switchingPolicy = true
        )
    }
}
