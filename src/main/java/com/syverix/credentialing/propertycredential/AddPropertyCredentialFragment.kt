/*
 * Shows a Compose screen for adding a skill or state credential, with the credential type taken
 * from the navigation arguments. The view model is built from that type and receives events from
 * the screen through push. Once the view exists, the fragment asks the view model to load, then
 * turns its success and failure messages into toasts attached to the view's root.
 */
package com.syverix.credentialing.propertycredential

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.vm.parameterizedViewModel
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import com.syverix.toast.ToastBroadcastSource
import com.syverix.toast.ToastMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddPropertyCredentialFragment : Hilt_AddPropertyCredentialFragment() {
    private val args by navArgs<AddPropertyCredentialFragmentArgs>()
    /**
     * viewModelFactory is lateinit, so this lambda must not run before Hilt has injected it, or
     * the access throws.
     */
    private val viewModel: AddPropertyCredentialViewModel by parameterizedViewModel {
        viewModelFactory to args.type
    }

    @Inject lateinit var viewModelFactory: AddPropertyCredentialViewModel.Factory

    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var toastBroadcastSource: ToastBroadcastSource

    override fun trackScreenView() {
        // Only the SKILLS and STATES types are tracked, and any other type sends no screen-view
        // event.
        when (args.type) {
            PropertyCredentialType.SKILLS -> analyticsManager.track(AnalyticsEvent.Credentialing.AddSkillsViewed)
            PropertyCredentialType.STATES -> analyticsManager.track(AnalyticsEvent.Credentialing.AddStatesViewed)
            else -> {}
        }
    }

    @Composable
    override fun CreateContent() {
        val navController = findNavController()
        // Recomposes whenever the view model's state changes, and the screen below renders that
        // state.
        val state by viewModel.state.collectState()

        AddPropertyCredentialScreen(
            propertyCredentialType = args.type,
            screenState = state,
            onClosed = { navController.navigateUp() },
            push = viewModel::push,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every onViewCreated, so a view created again asks for a new load.
        viewModel.push(AddPropertyCredentialContract.Event.OnLoad)
        // The message text comes from the view model, and the toast is tied to this view's root.
        viewModel.displaySuccessAddMessage.observe { message ->
            toastBroadcastSource.broadcast(ToastMessage.Success(message, view.rootView))
        }
        viewModel.displayFailedAddMessage.observe { message ->
            toastBroadcastSource.broadcast(ToastMessage.Error(message, view.rootView))
        }
    }
}
