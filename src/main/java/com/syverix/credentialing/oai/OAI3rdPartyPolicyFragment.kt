/*
 * Hosts the third-party policy screen. The Compose content renders the view model's state and
 * sends events through push. After the view exists, a helper observes the same view model and is
 * given the picture launcher. Both paths pass false for policy switching.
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
class OAI3rdPartyPolicyFragment : Hilt_OAI3rdPartyPolicyFragment() {

  private val viewModel: OAI3rdPartyPolicyViewModel by viewModels()

  @Composable
  override fun CreateContent() {
    val state by collectState(viewModel.state)
    showOAI3rdPartyPolicyScreen(
      state = state,
      onToolbarBackButtonClick = { findNavController().navigateUp() },
      push = viewModel::push,
      false,
    )
  }

  /**
   * Created during construction, so the launcher already exists when onViewCreated passes it to
   * the helper.
   */
  private val takePictureLauncher = registerForSuspendActivityResult(
    contract = DocumentPickerActivity.TakePicture(),
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    OAI3rdPartyPolicyFragmentHelper.observeViewModel(
      this,
      viewModel,
      switchingPolicy = false,
      takePictureLauncher,
    )
  }
}
