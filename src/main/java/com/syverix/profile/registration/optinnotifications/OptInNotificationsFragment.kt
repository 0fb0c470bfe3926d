/*
 * Hosts the notification opt-in screen. The view model drives the flow, and the fragment carries
 * out its signals. On checkPermissions, the fragment checks the notification permission, requests
 * it if it is missing, and then pushes OnPermissionsChecked whatever the result. On navigateNext,
 * it moves on to the licensure screen. The Compose content renders the current state and forwards
 * user events to the view model, while dismissal is handled directly here.
 */
package com.syverix.profile.registration.optinnotifications

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent.NotificationsPrompt.PushNotificationPromptDismissed
import com.syverix.analytics.provider.events.AnalyticsEvent.NotificationsPrompt.PushNotificationPromptViewed
import com.syverix.permissions.domain.AppPermissionController
import com.syverix.permissions.domain.PermissionRequest
import com.syverix.permissions.domain.PermissionType
import com.syverix.profile.R
import com.syverix.profile.registration.optinnotifications.OptInNotificationsContract.Event
import com.syverix.uiToolkit.buildNavOptions as popUpToNavOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OptInNotificationsFragment : Hilt_OptInNotificationsFragment() {

  private val viewModel by viewModels<OptInNotificationsViewModel>()

  @Inject
  lateinit var permissionController: AppPermissionController

  @Inject
  lateinit var analyticsManager: AnalyticsManager

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(viewModel) {

      observe(navigateNext) {
        findNavController().navigate(OptInNotificationsFragmentDirections.openSignUpLicensureScreen(), popUpToNavOptions(R.id.optInNotificationsFragment, true))
      }

      observe(checkPermissions) {
        when (permissionController.isGranted(PermissionType.NOTIFICATIONS)) {
          // If the permission is already granted, the prompt is skipped and the result is reported
          // at once.
          true -> push(Event.OnPermissionsChecked)
          // The request suspends, so it runs in the view's lifecycle scope. The event is pushed
          // only after the request returns, granted or not. It is never pushed if the view is
          // destroyed first, because that cancels the scope.
          false -> viewLifecycleOwner.lifecycleScope.launch {
            permissionController.request(PermissionRequest(PermissionType.NOTIFICATIONS, false))
            push(Event.OnPermissionsChecked)
          }
        }
      }
    }
  }

  override fun trackScreenView() {
    analyticsManager.track(PushNotificationPromptViewed)
  }

  @Composable
  override fun CreateContent() {
    val state by collectState(viewModel.state)
    OptInNotificationsScreen(state,
                             viewModel::push,
                             {
                               // Dismissal bypasses the view model. It logs the dismissal and
                               // navigates up, instead of moving forward through navigateNext.
                               analyticsManager.track(PushNotificationPromptDismissed)
                               findNavController().navigateUp()
                             })
  }
}
