/*
 * Hosts the personal-info screen. The fragment-scoped view model is asked to load each time the
 * view is created, and the screen draws its collected state. Back, retry and the three edit rows
 * are turned into navigation or view model calls.
 */
package com.syverix.profile.options.personal

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.profile.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PersonalInfoFragment : Hilt_PersonalInfoFragment() {

    /**
     * Scoped to the fragment, so the view model survives configuration changes while the view is
     * rebuilt.
     */
    private val viewModel by viewModels<PersonalInfoViewModel>()

    @Composable
    override fun CreateContent() {
        PersonalInfoScreen(
            state = collectState(viewModel.state).value,
            onBack = { findNavController().navigateUp() },
            onRetry = viewModel::load,
            onEmailClick = { findNavController().navigate(R.id.updateEmailFragment) },
            onPhoneClick = { findNavController().navigate(R.id.updatePhoneNumberFragment) },
            onMailingAddressClick = { findNavController().navigate(R.id.updateMailingAddressFragment) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from an edit screen reloads the details.
        viewModel.load()
    }
}
