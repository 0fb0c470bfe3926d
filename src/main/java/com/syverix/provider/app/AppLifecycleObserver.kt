/*
 * Reacts to start and stop of the observed lifecycle to refresh data when the app returns from the
 * background. onStop stops shake detection, marks the app backgrounded, moves a showing
 * recommended upgrade back to LoadingAccount and stamps refresh times in ProviderPrefsManager. The
 * next onStart reads that flag and those stamps to decide which events to broadcast. Each
 * broadcast runs in its own coroutine on the owner's lifecycleScope.
 */
package com.syverix.provider.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coredomain.misc.UpgradeType
import com.syverix.coreui.app.AppLaunchStateRepository
import com.syverix.coreui.common.LaunchState
import com.syverix.coreui.event.DataEvent
import com.syverix.coreui.event.UiEvent
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.auth.store.UserCredentialStore
import com.syverix.provider.dev.ShakeHandler
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Both intervals are milliseconds to match System.currentTimeMillis(): 1000 * 60 * 60 = 3,600,000
 * and 1000 * 60 * 5 = 300,000, well within Int range.
 */
private const val EXPLORE_REFRESH_INTERVAL = 1000 * 60 * 60 // 1 hour
private const val WEB_ONBOARDING_REFRESH_INTERVAL = 1000 * 60 * 5 // 5 minutes

/**
 * An observer to handle app lifecycle changes
 */
@ExcludeFromJacocoGeneratedReport
class AppLifecycleObserver(
  private val appLaunchStateRepository: AppLaunchStateRepository,
  private val providerPrefsManager: ProviderPrefsManager,
  private val localEventBroadcastSource: LocalEventBroadcastSource,
  private val shakeHandler: ShakeHandler,
  private val credentialStore: UserCredentialStore
) : DefaultLifecycleObserver {

  /**
   * Set by onStop and cleared at the end of every onStart, so the first start after construction
   * skips the resume refresh.
   */
  private var backgrounded = false

  /**
   * True only when the launch state is the upgrade view with a recommended upgrade type; the cast
   * is guarded by the is check before &&.
   */
  fun isRecommendedUpgradeShowing() =
    appLaunchStateRepository.launchState is LaunchState.PresentAppUpgradeView
            && (appLaunchStateRepository.launchState as LaunchState.PresentAppUpgradeView).upgradeType is UpgradeType.RecommendedUpgrade

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
    shakeHandler.start()

    if (backgrounded) {
      // trigger date change reporting when app resumed after being in background
      Timber.d("Triggering date/ui updates when resuming from background...")
      // One timestamp shared by both interval checks below.
      val now = System.currentTimeMillis()
      // Account, shift and schedule refreshes need stored credentials; the web onboarding reset
      // below does not.
      if (credentialStore.hasCredentials()) {
        owner.lifecycleScope.launch {
          localEventBroadcastSource.broadcast(
            UiEvent.CloseShiftStatus,
            DataEvent.FETCH_ACCOUNT,
            DataEvent.REFRESH_SHIFT_DETAIL,
            DataEvent.REFRESH_SCHEDULE_DATA
          )
        }
        // onStop stamps lastExploreRefreshTime, so with a stamp at t a restart at t + 3,600,000 ms
        // or later broadcasts the refresh, while one at t + 3,599,999 does not.
        if (now >= providerPrefsManager.lastExploreRefreshTime + EXPLORE_REFRESH_INTERVAL) {
          owner.lifecycleScope.launch {
            localEventBroadcastSource.broadcast(DataEvent.REFRESH_EXPLORE_DATA)
          }
        }
      }

      // Same rule with a 300,000 ms gap, applied only while web onboarding is enabled, matching
      // onStop, which stamps the time only under that flag.
      if (providerPrefsManager.webOnboardingEnabled && now >= providerPrefsManager.lastWebOnboardingRefreshTime + WEB_ONBOARDING_REFRESH_INTERVAL) {
        owner.lifecycleScope.launch {
          localEventBroadcastSource.broadcast(UiEvent.ResetWebOnboarding)
        }
      }
    }
    // Cleared even when nothing was broadcast, so the next start counts as a resume only after
    // another stop.
    backgrounded = false
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
    shakeHandler.stop()
    Timber.d("App has been backgrounded.")
    backgrounded = true

    /* This constraint is specific for recommended app upgrade.
     * If it's running, we change the launch state to LoadingAccount.
     */
    if (isRecommendedUpgradeShowing()) {
      // Other launch states, including a required upgrade, are left unchanged on stop.
      appLaunchStateRepository.updateLaunchState(
        launchState = LaunchState.LoadingAccount
      )
    }

    if (providerPrefsManager.webOnboardingEnabled) {
      providerPrefsManager.lastWebOnboardingRefreshTime = System.currentTimeMillis()
    }
    // Stamped on every stop, with or without credentials, so the hourly check measures time since
    // the last stop.
    providerPrefsManager.lastExploreRefreshTime = System.currentTimeMillis()
  }
}
