/*
 * Hosts the Compose detail screen. It renders the view model's state, forwards screen events to
 * the view model's push, and turns the view model's back and edit signals into navigation.
 */
package com.syverix.profile.options.emergencycontacts.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.profile.options.emergencycontacts.detail.EmergencyContactDetailContract.Event
import com.syverix.uiToolkit.extensions.onFragmentVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class EmergencyContactDetailFragment() : Hilt_EmergencyContactDetailFragment() {
  private val args: EmergencyContactDetailFragmentArgs by navArgs()

  private val viewModel: EmergencyContactDetailViewModel by viewModels()

  @Composable
  override fun CreateContent() {
    val state = viewModel.state.collectAsState().value

    EmergencyContactDetailScreen(state, viewModel::push, onBackClick = {
      findNavController().navigateUp()
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    observe(viewModel.navigateBack) {
      findNavController().navigateUp()
    }

    observe(viewModel.navigateEdit) {
      // The emitted value becomes the argument of the edit destination.
      findNavController().navigate(EmergencyContactDetailFragmentDirections.openEditEmergencyContact(it!!))
    }

    // Pushes OnInit with the id from the navigation arguments each time the fragment becomes
    // visible, so returning from the edit screen pushes it again.
    onFragmentVisible { viewModel.push(Event.OnInit(args.emergencyContactId)) }
  }
}
