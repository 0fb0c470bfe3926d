package com.syverix.profile.options.password

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangePasswordConfirmationFragment : Hilt_ChangePasswordConfirmationFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Fires the forgot-password success event each time the change-password confirmation screen
     * is shown, so both flows report success under the same event.
     */
    override fun trackScreenView() {
        analyticsManager.track(AnalyticsEvent.Profile.ForgotPasswordSuccess)
    }

    @Composable
    override fun CreateContent() {
        // Both back actions just pop this destination, returning to whatever opened it.
        ChangePasswordConfirmationScreen(
            onToolbarBackButtonClick = { findNavController().navigateUp() },
            onBackToProfileClick = { findNavController().navigateUp() }
        )
    }
}
