/*
 * Shows a Compose confirmation screen for turning on text messages or updating the phone number,
 * reporting the outcome back to earlier screens. The screen draws from the view model's state and
 * sends user actions to viewModel.push. Two view model events drive the rest: navigateAway
 * publishes a success result and leaves the flow, and showConfirmationToast broadcasts a success
 * message whose text depends on args.type.
 */
package com.syverix.profile.options.notifications

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.profile.R
import com.syverix.toast.ToastBroadcastSource
import com.syverix.toast.ToastMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EnableTextMessagesConfirmationFragment : Hilt_EnableTextMessagesConfirmationFragment() {
    /**
     * Navigation arguments supply the phone number shown on screen and the type that picks the
     * toast text.
     */
    val args by navArgs<EnableTextMessagesConfirmationFragmentArgs>()
    private val viewModel by viewModels<EnableTextMessagesConfirmationViewModel>()

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    @Composable
    override fun CreateContent() {
        // collectAsState recomposes the screen each time the view model emits a new state.
        val state by viewModel.state.collectAsState()

        EnableTextMessagesConfirmationScreen(
            phone = args.phoneNumber,
            state = state,
            push = viewModel::push,
            onToolbarBackButtonClick = { findNavController().navigateUp() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer runs only while the fragment is started, so a navigation event never
        // touches the NavController of a stopped view.
        observe(viewModel.navigateAway) {
            // Listeners registered under requestCode receive a bundle whose isSuccessfullyEnabled
            // key is true; this fragment sends no false value.
            setFragmentResult(requestCode, bundleOf(isSuccessfullyEnabled to true))
            // Passing true also pops enableTextMessagesFragment itself, so the screen beneath it
            // becomes visible.
            findNavController().popBackStack(R.id.enableTextMessagesFragment, true)
        }

        observe(viewModel.showConfirmationToast) {
            when (args.type) {
                EnableTextMessagesType.ENABLING -> toastBroadcastSource.broadcast(
                    ToastMessage.Success(
                        message = getString(R.string.sms_notifications_on),
                        view = view
                    )
                )
                EnableTextMessagesType.UPDATING -> toastBroadcastSource.broadcast(
                    ToastMessage.Success(
                        message = getString(R.string.phone_number_updated),
                        view = view
                    )
                )
            }
        }
    }

    /**
     * Callers use these two keys to listen for and read this fragment's result.
     */
    companion object ResultContract {
        const val requestCode = "EnableTextMessagesConfirmationFragment"
        const val isSuccessfullyEnabled = "isSuccess"
    }
}
