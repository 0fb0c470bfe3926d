/*
 * Hosts the credential requirement check screen. It builds its view model from the credential type
 * in the navigation arguments. It turns the view model's navigation signals into opening a web
 * view, an external browser, help, or the safety-fee info destination. It pushes an init event
 * from the onFragmentVisible callback. The Compose content renders the collected state and sends
 * user events back through push.
 */
package com.syverix.credentialing.requirementcheck

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.coreui.vm.parameterizedViewModel
import com.syverix.navigation.shared.ServiceMessengerNavigationController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.uiToolkit.extensions.onFragmentVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RequirementCheckFragment : Hilt_RequirementCheckFragment() {

    /**
     * Hilt fills these lateinit fields when the fragment attaches, before onViewCreated uses them;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var webViewNavigation: WebViewNavigationController
    @Inject lateinit var serviceMessengerNavigation: ServiceMessengerNavigationController
    @Inject lateinit var viewModelFactory: RequirementCheckViewModel.Factory

    /**
     * navArgs reads the fragment's argument Bundle through
     * RequirementCheckFragmentArgs.fromBundle, which throws if the type is missing or null.
     */
    private val args: RequirementCheckFragmentArgs by navArgs()

    // The assisted factory builds the view model with the credential type from the navigation arguments
    private val viewModel: RequirementCheckViewModel by parameterizedViewModel {
        viewModelFactory to args.type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted value must be non-null; the !! assertion throws a NullPointerException
        // otherwise.
        observe(viewModel.navigateToWebView) { webViewNavigation.openWebView(it!!) }
        observe(viewModel.navigateToExternalBrowser) { webViewNavigation.openInExternalBrowser(it!!) }
        observe(viewModel.navigateToHelp) { serviceMessengerNavigation.openHelp() }

        // Only the signal matters here; its value is ignored and the fixed safety-fee action is
        // navigated.
        observe(viewModel.displaySafetyFeeInfo) {
            findNavController()
                .navigate(RequirementCheckFragmentDirections.openSafetyFeeInfo())
        }

        // Every observer above is registered before OnInit is pushed, so navigation signals the
        // view model emits in response are caught.
        onFragmentVisible {
            viewModel.push(RequirementCheckContract.Event.OnInit)
        }
    }

    @Composable
    override fun CreateContent() {
        RequirementCheckScreen(
            state = viewModel.state.collectState().value,
            push = viewModel::push,
            onToolbarBackButtonClick = { findNavController().navigateUp() }
        )
    }
}
