package com.syverix.profile.options.emergencycontacts.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.profile.R
import dagger.hilt.android.AndroidEntryPoint

/** The profile's emergency contacts: each opens its detail screen; a new one is added on its own screen. */
@AndroidEntryPoint
internal class EmergencyContactsFragment : Hilt_EmergencyContactsFragment() {

    /**
     * Scoped to the fragment, so the state outlives rotation; onViewCreated reloads it.
     */
    private val viewModel by viewModels<EmergencyContactsViewModel>()

    @Composable
    override fun CreateContent() {
        // The id is passed under "emergencyContactId", and the detail screen must read the same
        // key.
        EmergencyContactsScreen(
            state = collectState(viewModel.state).value,
            onBack = { findNavController().navigateUp() },
            onRetry = viewModel::load,
            onContactClick = {
                findNavController().navigate(R.id.emergencyContactDetailFragment, bundleOf("emergencyContactId" to it.id))
            },
            onAddClick = { findNavController().navigate(R.id.addEmergencyContactFragment) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is created again on the way back from a contact, which may have been changed or removed.
        viewModel.load()
    }
}
