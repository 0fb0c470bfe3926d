/*
 * Hosts the digital invoice wizard in a full-screen sheet. It builds the view model for the shift
 * given in its navigation arguments, draws the Compose screen from the view model's state, and
 * routes the screen's events back to the view model. Location check-ins first go through a
 * permission request. One-off effects from the view model either close the sheet or open the FAQ
 * in the web view.
 */
package com.syverix.invoicing

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.coreui.controller.PermissionController
import com.syverix.invoicing.compose.DigitalInvoiceScreen
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch

/** The digital invoice wizard of the shift [DigitalInvoiceFragmentArgs.shift], as a full-screen sheet. */
class DigitalInvoiceFragment : FullScreenBottomSheetDialogFragment() {

    /**
     * Lets the fragment pull the web view controller from the activity's Hilt component.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Dependencies {
        val webViewNavigationController: WebViewNavigationController
    }

    private val args: DigitalInvoiceFragmentArgs by navArgs()

    private val permissionController = PermissionController(this)

    /**
     * Lazy because requireActivity throws until the fragment is attached to an activity.
     */
    private val webViewNavigation by lazy {
        EntryPointAccessors.fromActivity(requireActivity(), Dependencies::class.java).webViewNavigationController
    }

    /**
     * Uses the activity's factory and extras with Hilt's creation callback, so the assisted
     * Factory receives the shift from the arguments.
     */
    private val viewModel: DigitalInvoiceViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
        extrasProducer = {
            requireActivity().defaultViewModelCreationExtras.withCreationCallback { factory: DigitalInvoiceViewModel.Factory ->
                factory.create(args.shift)
            }
        }
    )

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        DigitalInvoiceScreen(
            shift = args.shift,
            state = state,
            push = ::push,
            onTermsOfServiceAndPrivacyPolicyClick = { webViewNavigation.openWebView(it) },
        )
    }

    /** A check-in by location first asks for the permission the view model's location look-up needs. */
    private fun push(event: DigitalInvoiceContract.Event) {
        // Every event other than a location check-in goes straight to the view model.
        if (event !is DigitalInvoiceContract.Event.OnLocationCheckIn) return viewModel.push(event)
        // The permission result is not checked, so the event is pushed whatever the user answers.
        // If the fragment's lifecycle ends first, the coroutine is cancelled and the event is
        // never pushed.
        lifecycleScope.launch {
            permissionController.requestPermissions(
                listOf(PermissionController.Permission.FINE_LOCATION, PermissionController.Permission.COARSE_LOCATION)
            )
            viewModel.push(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each effect is handled as it arrives: Close leaves the wizard and ViewFaq opens the FAQ
        // link in the web view.
        collectFlow(viewModel.effects) { effect ->
            when (effect) {
                DigitalInvoiceViewModel.Effect.Close -> findNavController().popBackStack()
                DigitalInvoiceViewModel.Effect.ViewFaq -> webViewNavigation.openWebView(getString(R.string.digital_invoice_choose_type_faq_link))
            }
        }
    }
}
