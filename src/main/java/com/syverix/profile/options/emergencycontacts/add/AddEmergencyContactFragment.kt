/*
 * Hosts the add-contact screen. It draws the edit screen's form from the view model's state and
 * sends every input to the view model's push. Two one-shot events from the view model decide what
 * happens after Save: on success it shows a toast and pops back to the previous destination. On
 * failure it shows a generic error toast and leaves the form open.
 */
package com.syverix.profile.options.emergencycontacts.add

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.profile.R
import com.syverix.profile.options.emergencycontacts.edit.EditEmergencyContactScreen
import com.syverix.toast.ToastBroadcastSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Adds an emergency contact on the edit screen's form; a saved contact returns to the list. */
@AndroidEntryPoint
internal class AddEmergencyContactFragment : Hilt_AddEmergencyContactFragment() {

    private val viewModel: AddEmergencyContactViewModel by viewModels()

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        EditEmergencyContactScreen(state = state, push = viewModel::push, onBackClick = { findNavController().navigateUp() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.addEmergencyContactSuccess) {
            toastBroadcastSource.showSuccess(R.string.emergency_contact_added)
            findNavController().navigateUp()
        }
        // A backend validation failure never arrives here, since the view model puts it into the
        // form's validation instead; only other exceptions reach this toast.
        observe(viewModel.addEmergencyContactFailure) {
            toastBroadcastSource.showError(R.string.generic_api_error)
        }
    }
}
