/*
 * Shows the optional-upgrade screen with the server status message from the shared UI state
 * provider. On first composition it broadcasts an event to hide the splash screen. The action
 * button opens a share intent via SharedIntentsUtil, while close and back both go through the
 * identity navigation controller. Teardown clears the status message and notifies the
 * activity-scoped view model.
 */
package com.syverix.provider.ui.misc.versioning

import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coreui.event.UiEvent
import com.syverix.coreui.util.SharedIntentsUtil
import com.syverix.identity.IdentityNavigationController
import com.syverix.provider.app.ProviderAppUiStateProvider
import com.syverix.provider.ui.common.AppStateViewModel
import com.syverix.provider.ui.misc.versioning.compose.AppUpgrade
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecommendedAppUpgradeFragment : Hilt_RecommendedAppUpgradeFragment() {

  @Inject
  lateinit var identityNavigationController: IdentityNavigationController

  @Inject
  lateinit var localEventBroadcastSource: LocalEventBroadcastSource

  @Inject
  lateinit var appUiStateProvider: ProviderAppUiStateProvider

  private val appStateVM: AppStateViewModel by activityViewModels()

  private fun onPlayStoreAppDetails() {
    shareApp()
  }

  fun shareApp() {
    SharedIntentsUtil.shareApp(this)
  }

  @Composable
  override fun CreateContent() {
    LaunchedEffect(Unit) {
      // LaunchedEffect(Unit) runs once per entry into composition; launching in lifecycleScope
      // keeps the broadcast from being cancelled if the composable leaves.
      lifecycleScope.launch {
        localEventBroadcastSource.broadcast(
          UiEvent.HideSplashScreen
        )
      }
    }

    // Tied to viewLifecycleOwner, so the callback is removed with the view; back goes through the
    // identity controller instead of the default pop.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      identityNavigationController.onBackPressed()
    }

    // Passing false marks the upgrade as optional; onClose uses the same controller path as the
    // back callback.
    AppUpgrade(
      isRequiredAppUpgrade = false,
      serverMessage = appUiStateProvider.statusMessage,
      onClick = ::onPlayStoreAppDetails,
      onClose = { identityNavigationController.onBackPressed() },
    )
  }

  /**
   * Clearing in onDestroy rather than onDestroyView keeps the message across view recreation until
   * the fragment itself is gone.
   */
  override fun onDestroy() {
    appUiStateProvider.statusMessage = null
    super.onDestroy()
  }

  override fun onDestroyView() {
    appStateVM.onViewDestroyed()
    super.onDestroyView()
  }
}
