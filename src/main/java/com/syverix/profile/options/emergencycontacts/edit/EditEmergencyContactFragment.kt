/*
 * Hosts the edit-emergency-contact screen in a fragment that draws with Compose, passing the view
 * model's state into the screen and sending user events back through push. Once the view exists,
 * it sends an init event with the contact id from the navigation arguments. It then watches two
 * result streams: success shows a toast and goes back, while failure shows an error toast and
 * keeps the user on the screen.
 */
package com.syverix.profile.options.emergencycontacts.edit

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.profile.R
import com.syverix.toast.ToastBroadcastSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class EditEmergencyContactFragment : Hilt_EditEmergencyContactFragment() {

    private val viewModel: EditEmergencyContactViewModel by viewModels()
    private val args: EditEmergencyContactFragmentArgs by navArgs()

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        EditEmergencyContactScreen(
            state = state,
            push = viewModel::push,
            onBackClick = { findNavController().navigateUp() }
        )
    }

    override fun trackScreenView() {
        viewModel.push(EditEmergencyContactContract.Event.OnTrackScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every onViewCreated, so the view model gets the same id again each time the
        // view is recreated.
        viewModel.push(EditEmergencyContactContract.Event.OnInit(args.emergencyContactId))

        observe(viewModel.editEmergencyContactSuccess) {
            toastBroadcastSource.showSuccess(R.string.emergency_contact_updated)
            findNavController().navigateUp()
        }

        observe(viewModel.editEmergencyContactFailure) {
            toastBroadcastSource.showError(R.string.emergency_contact_update_unexpected_error)
        }
    }
}
