/*
 * Shows the property credential screen for one credential type, read from the navigation
 * arguments. The view model is built from the injected factory paired with that type. The Compose
 * content renders the view model's state and sends user events to push, and the toolbar back
 * button navigates up. Once the view exists, the fragment listens for the view model's
 * add-property event and opens the add screen with the same type. It pushes a load event when the
 * fragment becomes visible. Screen-view analytics are sent only for STATES and SKILLS.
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
import com.syverix.credentialing.propertycredential.PropertyCredentialContract.Event
import com.syverix.uiToolkit.extensions.onFragmentVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PropertyCredentialFragment :
    Hilt_PropertyCredentialFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var viewModelFactory: PropertyCredentialViewModel.Factory

    private val args: PropertyCredentialFragmentArgs by navArgs()

    /**
     * This is a delegate, so the view model is built on first access, and args.type must be
     * readable by then.
     */
    private val viewModel: PropertyCredentialViewModel by parameterizedViewModel {
        viewModelFactory to args.type
    }

    override fun trackScreenView() {
        // Any other credential type sends no screen-view event.
        when (args.type) {
            PropertyCredentialType.STATES -> analyticsManager.track(AnalyticsEvent.Credentialing.EditStatesViewed)
            PropertyCredentialType.SKILLS -> analyticsManager.track(AnalyticsEvent.Credentialing.EditSkillsViewed)
            else -> {}
        }
    }

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        PropertyCredentialScreen(
            type = args.type,
            state = state,
            onToolbarBackButtonClick = findNavController()::navigateUp,
            push = viewModel::push,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The add screen gets the same credential type this screen was opened with.
        observe(viewModel.getNavigateAddPropertyEvent()) {
            findNavController().navigate(
                PropertyCredentialFragmentDirections.toOpenAddPropertyCredentialFragment(args.type),
            )
        }
        // Loading is tied to the fragment becoming visible, not to onViewCreated itself.
        onFragmentVisible {
            viewModel.push(Event.OnLoad)
        }
    }
}
