/*
 * Shows the mandatory-upgrade screen: it hides the splash screen once, then renders the upgrade UI
 * in required mode without a server message. The action opens a share intent, and close navigates
 * up. Back press is handled in onCreate for the fragment's whole lifecycle and finishes the
 * activity, removing its task, rather than returning to an earlier screen.
 */
package com.syverix.provider.ui.misc.versioning

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coreui.event.UiEvent
import com.syverix.coreui.util.SharedIntentsUtil
import com.syverix.provider.ui.misc.versioning.compose.AppUpgrade
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RequiredAppUpgradeFragment : Hilt_RequiredAppUpgradeFragment() {

  @Inject
  lateinit var localEventBroadcastSource: LocalEventBroadcastSource

  private fun shareApp() {
    SharedIntentsUtil.shareApp(this)
  }
  private fun onPlayStoreAppDetails() {
    shareApp()
  }

  @Composable
  override fun CreateContent() {
    LaunchedEffect(Unit) {
      lifecycleScope.launch {
        localEventBroadcastSource.broadcast(
          UiEvent.HideSplashScreen
        )
      }
    }
    AppUpgrade(
      isRequiredAppUpgrade = true,
      onClick = ::onPlayStoreAppDetails,
      onClose = { findNavController().navigateUp() },
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Enabled from the start and owned by the fragment, not its view, so while this fragment
    // exists the previous destination cannot be reached with back.
    activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        requireActivity().finishAndRemoveTask()
      }
    })
  }
}
