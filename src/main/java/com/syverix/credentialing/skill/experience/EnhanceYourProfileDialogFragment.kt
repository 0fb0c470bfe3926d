/*
 * Shows the enhance-your-profile screen as a dialog and wires its two buttons. Closing records
 * through the view model that the dialog was shown, then pops it. The enhance action also tracks a
 * tap, pops the dialog, switches to the profile tab and opens skills setup.
 */
package com.syverix.credentialing.skill.experience

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.TabRootNavigation
import com.syverix.navigation.experience.CredentialingNavigationController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EnhanceYourProfileDialogFragment : Hilt_EnhanceYourProfileDialogFragment() {
    @Inject
    lateinit var credentialingNavigationController: CredentialingNavigationController

    @Inject
    lateinit var tabRootNavigation: TabRootNavigation

    private val viewModel: EnhanceYourProfileViewModel by viewModels()

    @Composable
    override fun CreateContent() {
        EnhanceYourProfileScreen(
            onClose = {
                viewModel.handleSaveDialogShown()
                findNavController().popBackStack()
            },
            onEnhanceYourProfileClicked = {
                viewModel.onEnhanceProfileClicked()
                findNavController().popBackStack()
                tabRootNavigation.selectTab(AppBottomTab.PROFILE)
                credentialingNavigationController.navigateToSkillsSetup(true)
            }
        )
    }

    /**
     * The only exits wired here are the two callbacks, and both record the dialog as shown.
     */
    override fun isBackDismissible(): Boolean = false
}
