/*
 * Hosts the payment method update screen. The view model is built from the navigation argument
 * through an injected factory, its state is rendered in Compose, and user events are sent back
 * through push. Two view model streams drive navigation: help opens the service messenger, and the
 * direct deposit stream sends the user to identity verification with a route key. When a fragment
 * result arrives with that same key, the fragment moves on to the direct deposit screen.
 */
package com.syverix.profile.options.personal.payment.update

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.coreui.vm.parameterizedViewModel
import com.syverix.identity.IdentityNavigationController
import com.syverix.navigation.shared.ServiceMessengerNavigationController
import com.syverix.profile.options.personal.payment.UpdatePaymentMethodContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Route tag that is passed to identity verification and checked again in the result listener, so
 * both uses must share this value.
 */
private const val VERIFY_EDIT_DEPOSIT_KEY = "VERIFY_EDIT_DEPOSIT_KEY"

@AndroidEntryPoint
class UpdatePaymentMethodFragment : Hilt_UpdatePaymentMethodFragment() {

    private val args by navArgs<UpdatePaymentMethodFragmentArgs>()
    /**
     * Created lazily on first access with the possibly null payment method from the arguments, so
     * it must not be read before injection sets viewModelFactory.
     */
    private val viewModel: UpdatePaymentMethodViewModel by parameterizedViewModel {
        viewModelFactory to args.paymentMethod
    }

    @Inject
    lateinit var viewModelFactory: UpdatePaymentMethodViewModel.Factory

    @Inject
    lateinit var serviceMessengerNavigation: ServiceMessengerNavigationController

    @Inject
    lateinit var identityNavigation: IdentityNavigationController

    @Composable
    override fun CreateContent() {
        // The screen recomposes each time the view model's state emits.
        val viewState by collectState(viewModel.state)
        UpdatePaymentMethodScreen(
            state = viewState,
            navigateBack = { findNavController().navigateUp() },
            push = viewModel::push
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After identity verification, continue to the direct deposit screen
        setFragmentResultListener("VERIFY_IDENTITY_KEY") { _, bundle ->
            if (bundle.getString("ROUTE_KEY") == VERIFY_EDIT_DEPOSIT_KEY) {
                findNavController().navigate(UpdatePaymentMethodFragmentDirections.toUpdateDirectDepositFragment())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including when the fragment returns from the back
        // stack with a new view.
        viewModel.push(UpdatePaymentMethodContract.Event.OnInit)
        observe(viewModel.navigateToHelp) {
            serviceMessengerNavigation.navigateToServiceMessenger()
        }
        // Direct deposit edits require identity verification first, and the listener in onCreate
        // expects this key back under ROUTE_KEY.
        observe(viewModel.navigateToUpdateDirectDeposit) {
            identityNavigation.navigateToVerifyIdentity(VERIFY_EDIT_DEPOSIT_KEY)
        }
    }
}
