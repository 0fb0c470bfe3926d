package com.syverix.profile.options.personal.payment.update

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.profile.R

class UpdateDirectDepositFragment : Hilt_UpdateDirectDepositFragment() {

    val viewModel: UpdateDirectDepositViewModel by viewModels()

    @Composable
    override fun CreateContent() {
        // The state is read through a delegate, so recomposition happens only when the view
        // model's state emits a new value.
        val state by collectState(viewModel.state)
        UpdateDirectDepositScreen(
            state,
            navigateBack = {
                findNavController().navigateUp()
            },
            push = viewModel::push,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event is observed only after the view exists, so that navigation runs against a live
        // navigation controller.
        super.onViewCreated(view, savedInstanceState)

        // On this event the fragment pops back past the update payment method screen as well,
        // because the inclusive flag is true; opened from the choose screen instead, it pops past
        // that one, so either way the payment-method screens close.
        observe(viewModel.navigateAway) {
            findNavController().popBackStack(R.id.updatePaymentMethodFragment, true) ||
                findNavController().popBackStack(R.id.choosePaymentMethodFragment, true)
        }
    }
}
