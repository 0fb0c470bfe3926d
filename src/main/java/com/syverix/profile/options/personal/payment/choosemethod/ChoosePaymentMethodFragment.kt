/*
 * Shows a payment-method choice screen in Compose and turns the view model's navigation signals
 * into nav-controller moves. CreateContent gives the screen the latest state and a way to send
 * events back to the view model. onViewCreated sends OnInit first and then listens to three
 * signals. For the two payment choices, the matching selection event is sent before navigating.
 * The directions object supplies each destination.
 */
package com.syverix.profile.options.personal.payment.choosemethod

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.profile.options.personal.payment.choosemethod.ChoosePaymentMethodContract.Event.OnDirectDepositSelected
import com.syverix.profile.options.personal.payment.choosemethod.ChoosePaymentMethodContract.Event.OnInit
import com.syverix.profile.options.personal.payment.choosemethod.ChoosePaymentMethodContract.Event.OnPayCardSelected
import com.syverix.profile.options.personal.payment.choosemethod.ChoosePaymentMethodContract.Event.OnTrackScreen

class ChoosePaymentMethodFragment : Hilt_ChoosePaymentMethodFragment() {

    /**
     * Screen-view tracking goes to the view model as an OnTrackScreen event.
     */
    override fun trackScreenView() = viewModel.push(OnTrackScreen)

    /**
     * The view model is scoped to this fragment and built lazily on first access.
     */
    private val viewModel: ChoosePaymentMethodViewModel by viewModels()

    @Composable
    override fun CreateContent() {
        // Reading through the delegate makes this composable recompose whenever the view model's
        // state changes.
        val state by viewModel.state.collectState()
        // The screen's own back action uses navigateUp. The view model's back signal (below) uses
        // popBackStack instead.
        ChoosePaymentMethodScreen(
            state = state,
            navigateBack = { findNavController().navigateUp() },
            push = viewModel::push,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Sent after super.onViewCreated, so the view exists before the view model starts its
        // work.
        viewModel.push(OnInit)

        viewModel.navigateBack.observe {
            findNavController().popBackStack()
        }

        viewModel.navigateToUpdateMailingAddress.observe {
            // The selection is recorded while this fragment is still the current destination. The
            // Int carried by the signal becomes the mailing-address argument.
            viewModel.push(OnPayCardSelected)
            findNavController().navigate(ChoosePaymentMethodFragmentDirections.mailingAddressAction(it))
        }

        viewModel.navigateToDirectDepositData.observe {
            viewModel.push(OnDirectDepositSelected)
            findNavController().navigate(ChoosePaymentMethodFragmentDirections.directDepositAction())
        }
    }
}
