/*
 * Shows the change-password screen from the view model's state and forwards the send button to it.
 * Once the view model signals that the request went through, it navigates to the confirmation
 * screen. The content reads state on each recomposition, while navigation follows the one-shot
 * event observed from onViewCreated.
 */
package com.syverix.profile.options.password

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.profile.R
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon
import dagger.hilt.android.AndroidEntryPoint

/**
 * Change password: sends the request for a change-password e-mail and opens the confirmation
 * screen ("your request was sent").
 */
@AndroidEntryPoint
internal class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    private val viewModel by viewModels<ChangePasswordViewModel>()

    @Composable
    override fun CreateContent() {
        // The value is read during composition, so each new state redraws the screen.
        val state = collectState(viewModel.state).value
        Scaffold(
            backgroundColor = MaterialTheme.colors.background,
            topBar = {
                Toolbar(
                    title = stringResource(R.string.change_password),
                    navigationIcon = { ToolbarBackNavigationIcon { findNavController().navigateUp() } },
                )
            },
        ) { padding ->
            Column(modifier = Modifier.padding(padding).padding(defaultPadding())) {
                // Shown after a failed request and hidden again when a new send starts, because
                // send replaces the state with one whose requestFailed is false.
                if (state.requestFailed) {
                    ErrorMessage(Modifier.fillMaxWidth())
                    SmallVerticalSpacer()
                }
                Text(text = stringResource(R.string.change_password_info), style = MaterialTheme.typography.skBody)
                LargeVerticalSpacer()
                // loading mirrors requestInProgress; send also ignores a second tap while loading.
                ProgressButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.change_password_send_link),
                    loading = state.requestInProgress,
                    onClick = viewModel::send,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation happens only on success; a failure stays here and shows the error message.
        observe(viewModel.requestSent) {
            findNavController().navigate(ChangePasswordFragmentDirections.actionOpenChangePasswordConfirmationFragment())
        }
    }
}
