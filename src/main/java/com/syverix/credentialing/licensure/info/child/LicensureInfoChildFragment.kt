/*
 * Hosts the license detail screen: it renders view model state through Compose, forwards screen
 * events to the view model, and turns the view model's one-off signals into navigation. The
 * license id from the navigation arguments is pushed as the init event and also handed to the
 * update and multistate destinations.
 */
package com.syverix.credentialing.licensure.info.child

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.credentialing.licensure.info.child.LicensureInfoChildContract.Event
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LicensureInfoChildFragment : Hilt_LicensureInfoChildFragment() {
  private val viewModel: LicensureInfoChildViewModel by viewModels()
  private val args: LicensureInfoChildFragmentArgs by navArgs()

  @Composable
  override fun CreateContent() {
    val state = collectState(viewModel.state)

    LicensureInfoChildScreen(
        state = state.value,
        push = viewModel::push,
        onBackClick = { findNavController().navigateUp() }
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    observe(viewModel.openUpdate) {
      findNavController().navigate(LicensureInfoChildFragmentDirections.openLicensureUpdateForm(args.id))
    }

    observe(viewModel.openMultistate) {
      findNavController().navigate(LicensureInfoChildFragmentDirections.openLicensureMultistate(args.id))
    }

    // Runs on every view creation, including a return from the back stack, so the view model
    // receives OnInit each time, after both navigation observers are registered.
    viewModel.push(Event.OnInit(args.id))
  }
}
