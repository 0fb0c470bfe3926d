/*
 * Hosts the debit-card review status screen in a full-screen sheet and turns the view model's
 * one-off effects into navigation and toasts. The view model comes from the activity's Hilt
 * factory, with the navigation arguments handed over through a creation callback. The Compose
 * content renders its state and forwards user events to push.
 */
package com.syverix.payments.debitcard.status

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.payments.R
import com.syverix.payments.debitcard.status.compose.DebitCardStatusScreen
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.lifecycle.withCreationCallback

/** The review status of a debit card the user sent, as a full-screen sheet. */
class DebitCardStatusFragment : FullScreenBottomSheetDialogFragment() {

    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Dependencies {
        val toastBroadcastSource: ToastBroadcastSource
    }

    private val args: DebitCardStatusFragmentArgs by navArgs()

    /**
     * Though scoped to this fragment, it is made by the activity's default factory and extras; the
     * creation callback passes args to the assisted Factory.
     */
    private val viewModel: DebitCardStatusViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
        extrasProducer = {
            requireActivity().defaultViewModelCreationExtras.withCreationCallback { factory: DebitCardStatusViewModel.Factory ->
                factory.create(args)
            }
        }
    )

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        DebitCardStatusScreen(state = state, push = viewModel::push, onClose = { findNavController().popBackStack() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlow(viewModel.effects) { effect ->
            when (effect) {
                DebitCardStatusContract.Effect.Close -> findNavController().popBackStack()
                is DebitCardStatusContract.Effect.EditCardDetails -> {
                    // The result is set before popping so the screen below receives the submitted
                    // form under REQUEST_KEY; the form may be null.
                    setFragmentResult(REQUEST_KEY, bundleOf(DEBIT_CARD_FORM_KEY to effect.debitCardForm))
                    findNavController().popBackStack()
                }
                // The entry point is looked up only when an error arrives, from the activity's
                // component.
                DebitCardStatusContract.Effect.DisplayError ->
                    EntryPointAccessors.fromActivity(requireActivity(), Dependencies::class.java)
                        .toastBroadcastSource.showError(R.string.unexpected_error_retry_message)
            }
        }
    }

    companion object {
        /**
         * A listener registers under REQUEST_KEY and reads the form at DEBIT_CARD_FORM_KEY.
         */
        const val REQUEST_KEY = "DEBIT_CARD_STATUS_REQUEST_KEY"
        const val DEBIT_CARD_FORM_KEY = "DEBIT_CARD_FORM_KEY"
    }
}
