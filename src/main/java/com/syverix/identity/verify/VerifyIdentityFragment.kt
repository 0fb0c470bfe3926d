package com.syverix.identity.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.uiToolkit.extensions.createComposeView

class VerifyIdentityFragment : Hilt_VerifyIdentityFragment() {

	companion object VerifyIdentityContract {
		const val KEY = "ROUTE_KEY"
		const val REQUEST_CODE = "VERIFY_IDENTITY_KEY"
	}

	private val args: VerifyIdentityFragmentArgs by navArgs()
	private val viewModel: VerifyIdentityViewModel by viewModels()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	) = createComposeView {
		VerifyIdentityScreen(
			state = observeAsState(viewModel.state).value,
			onEvent = viewModel::push,
			onValidateInput = viewModel::validateInput,
			onBack = this::navigateBack,
		)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		// Pops first, then posts the route under REQUEST_CODE so the listener on the previous
		// screen receives it.
		viewModel.verifySuccess.observe(viewLifecycleOwner) {
			navigateBack()
			setFragmentResult(
				REQUEST_CODE,
				bundleOf(KEY to args.route),
			)
		}
	}

	/**
	 * Logs the view each time the sheet resumes, not once per creation.
	 */
	override fun onSheetResumed() {
		super.onSheetResumed()
		viewModel.push(VerifyIdentityViewModel.Event.OnVerifyIdentityViewed)
	}

	private fun navigateBack() {
		findNavController().popBackStack()
	}
}
