/*
 * Renders the loading screen from a State value inside a themed scaffold whose toolbar back arrow
 * calls the caller's handler. The screen keeps no state of its own: it reads state and sends
 * events back only through push.
 */
package com.syverix.credentialing.oai

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.toolbar.Toolbar

@Composable
fun OAILoadingScreen(
    state: OAILoadingContract.State,
    onBackButtonClick: () -> Unit,
    push: (OAILoadingContract.Event) -> Unit,
) {
    SkTheme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(R.string.oai_title),
                    navigationIcon = {
                        IconButton(onClick = onBackButtonClick) {
                            Icon(Icons.TwoTone.ArrowBack, stringResource(R.string.back_button_description))
                        }
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background,
        ) {
            // Only Loading and Error draw anything; any other State subtype leaves the body empty.
            when (state) {
                is OAILoadingContract.State.Loading -> {
                    SkLoadingFullContent()
                }
                is OAILoadingContract.State.Error -> {
                    // Retry sends OnLoad again, the same event the fragment pushes after its enter
                    // transition, so a failed load restarts through the view model.
                    TryAgainErrorView(onRetry = { push(OAILoadingContract.Event.OnLoad) })
                }
                else -> {}
            }
        }
    }
}
