/*
 * A fragment that shows an orientation-packet modal in Compose, backed by a view model built from
 * the packet passed as a navigation argument. The view model drives the fragment through three
 * observed streams. One navigates back, one tracks an analytics event and then opens a document
 * URL in a web view, and one broadcasts an error toast. Rendering collects the view model's state
 * and sends user actions to `push`. Closing the modal tracks a dismissal event and then navigates
 * up.
 */
package com.syverix.credentialing.shiftdetails

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.vm.parameterizedViewModel
import com.syverix.credentialing.shiftdetails.compose.OrientationModalScreen
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.toast.ToastBroadcastSource
import com.syverix.toast.ToastMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrientationModalFragment : Hilt_OrientationModalFragment() {

    private val args: OrientationModalFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: OrientationModalViewModel.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var webViewNavigationController: WebViewNavigationController

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    /**
     * Pairs the injected factory with the packet from the navigation arguments, so the view model
     * receives the same packet the fragment was opened with.
     */
    private val viewModel: OrientationModalViewModel by parameterizedViewModel {
        viewModelFactory to args.packet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.navigateAway) {
            findNavController().navigateUp()
        }

        observe(viewModel.openFile) { url ->
            analyticsManager.track(AnalyticsEvent.ShiftDetail.OrientationDocumentsViewed)
            webViewNavigationController.openWebView(url)
        }

        // The emitted value is a string resource id, resolved with `getString`, and the toast is
        // anchored to the view's root view.
        observe(viewModel.displayErrorToast) {
            toastBroadcastSource.broadcast(
                ToastMessage.Error(
                    message = getString(it),
                    view = view.rootView
                )
            )
        }
    }

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        // `onClose` tracks dismissal before navigating up, while `navigateAway` navigates up
        // without tracking any event.
        OrientationModalScreen(
            state = state,
            push = viewModel::push,
            onClose = {
                analyticsManager.track(AnalyticsEvent.ShiftDetail.OrientationDismissed)
                findNavController().navigateUp()
            }
        )
    }
}
