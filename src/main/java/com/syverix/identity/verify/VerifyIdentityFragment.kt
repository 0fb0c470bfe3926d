/*
 * Hosts the identity check in a sheet: Compose renders the view model's state and sends user
 * events back to it. When verification succeeds, the sheet pops itself and sets the REQUEST_CODE
 * fragment result, carrying the navigation route under KEY.
 */
package com.syverix.identity.verify

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class VerifyIdentityFragment : Hilt_VerifyIdentityFragment() {

	companion object VerifyIdentityContract {
		const val KEY = "ROUTE_KEY"
		const val REQUEST_CODE = "VERIFY_IDENTITY_KEY"
	}

	private val args: VerifyIdentityFragmentArgs by navArgs()
	private val viewModel: VerifyIdentityViewModel by viewModels()

	@Composable
	override fun CreateContent() {
		VerifyIdentityScreen(
			state = collectState(viewModel.state).value,
			push = viewModel::push,
			onValidateInput = viewModel::isWithinCodeLength,
			onCloseClick = this::navigateBack,
		)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		// Observed with the view lifecycle, so the observer is removed when the view is destroyed.
		viewModel.verifySuccess.observe(viewLifecycleOwner) {
			navigateBack()
			setFragmentResult(
				REQUEST_CODE,
				bundleOf(KEY to args.route),
			)
		}
	}

	override fun onSheetResumed() {
		super.onSheetResumed()
		// Sent on every resume, so a sheet that resumes again reports another view.
		viewModel.push(VerifyIdentityViewModel.Event.OnVerifyIdentityViewed)
	}

	private fun navigateBack() {
		findNavController().popBackStack()
	}
}
