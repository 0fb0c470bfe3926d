/*
 * Hosts a Compose screen whose content is rendered from the view model's state, with UI events
 * sent back through push. Once the view exists, the fragment observes signals from the view model
 * and turns them into Android-side effects: navigation, an error toast, or a location lookup. The
 * view model decides when each effect happens, and the fragment only carries it out.
 */
package com.syverix.profile.registration.homebase

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.controller.LocationController
import com.syverix.coreui.injection.FragmentInstance
import com.syverix.coreui.vm.launch as launchSuspendable
import com.syverix.navigation.experience.SignInNavigationController
import com.syverix.profile.R
import com.syverix.toast.ToastBroadcastSource
import com.syverix.toast.ToastMessage
import com.syverix.uiToolkit.buildNavOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SignUpHomeBaseFragment : Hilt_SignUpHomeBaseFragment() {

    val viewModel: SignUpHomeBaseViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    @Inject @FragmentInstance
    lateinit var locationController: LocationController

    @Inject
    lateinit var signInNavigationController: SignInNavigationController

    override fun trackSearchViewed() {
        analyticsManager.track(AnalyticsEvent.SignUp.SignUpHomeBaseSearchViewed)
    }

    @Composable
    override fun CreateContent() {
        // The delegated state is read during composition, so the screen recomposes whenever the
        // view model emits new state.
        val state by viewModel.state.collectState()
        SignUpHomeBaseScreen(
            state = state,
            push = { viewModel.push(it) },
            onCloseClick = { findNavController().navigateUp() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This fragment is popped before the explore navigation runs, so pressing back from
        // explore does not return to this screen.
        viewModel.navigateToExplore.observe {
            findNavController().popBackStack()
            signInNavigationController.navigateToExplore()
        }

        // With popUpTo set to this destination and inclusive set to true, this screen is removed
        // when moving on, so back skips it.
        viewModel.navigateNext.observe {
            signInNavigationController.navigateToNextStep(
                navOptions = buildNavOptions(
                    popUpTo = R.id.signUpHomeBaseFragment,
                    popUpToInclusive = true,
                )
            )
        }
        viewModel.onUnexpectedError.observe {
            toastBroadcastSource.broadcast(
                ToastMessage.Error(getString(R.string.unexpected_error_retry_message), view.rootView)
            )
        }
        // The location is fetched in a suspending block launched on the view model. The
        // coordinates go back to it as an OnLocationReceived event and are not used here.
        viewModel.requestLocation.observe {
            viewModel.launchSuspendable(
                block = {
                    val coordinates = locationController.getLocation()
                    viewModel.push(SignUpHomeBaseContract.Event.OnLocationReceived(coordinates))
                }
            )
        }
    }
}
