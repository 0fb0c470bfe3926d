/*
 * Shows the sheet announcing digital invoicing. Screen events go to the view model, and closing
 * dismisses the sheet directly. When the view model signals its FAQ event, the sheet opens the FAQ
 * link in the web view.
 */
package com.syverix.invoicing

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.syverix.invoicing.compose.WhatIsNewDigitalInvoicingScreen
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

/** The "digital invoicing is here" sheet: its button opens the digital invoicing FAQ in the web view. */
class WhatIsNewDigitalInvoicingFragment : FullScreenBottomSheetDialogFragment() {

    /**
     * Hilt entry point; the controller is looked up from the activity each time the FAQ event
     * fires.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Dependencies {
        val webViewNavigationController: WebViewNavigationController
    }

    private val viewModel: WhatIsNewDigitalInvoicingViewModel by viewModels()

    /**
     * onClose dismisses the sheet without going through the view model.
     */
    @Composable
    override fun CreateContent() = WhatIsNewDigitalInvoicingScreen(push = viewModel::push, onClose = ::dismiss)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered in onViewCreated, so the observer is bound to the fragment's view lifecycle.
        observe(viewModel.navigateToFaq) {
            EntryPointAccessors.fromActivity(requireActivity(), Dependencies::class.java)
                .webViewNavigationController.openWebView(getString(R.string.digital_invoice_choose_type_faq_link))
        }
    }
}
