/*
 * Renders the confirmation shown after a password-change request. It draws a themed scaffold with
 * a title-less toolbar holding a back arrow, then a bold heading, a body message and a full-width
 * button. The screen keeps no state of its own. Both actions arrive as callbacks, so the caller
 * decides what the toolbar arrow and the button do. A preview draws it with no-op callbacks.
 */
package com.syverix.profile.options.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.modifier.smallPadding as verticalPadding
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SpacerLarge
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SpacerSmall
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skSubtitleBold
import com.syverix.uiToolkit.toolbar.Toolbar

@Composable
internal fun ChangePasswordConfirmationScreen(
    onToolbarBackButtonClick: () -> Unit,
    onBackToProfileClick: () -> Unit,
) {
    // Wrapping everything in the app theme makes the MaterialTheme colors and typography read
    // below resolve to the app's values.
    Theme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = "",
                    elevation = 0.dp,
                    navigationIcon = {
                        IconButton(onClick = onToolbarBackButtonClick) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background
        ) {
            // Content is stacked from the top and centred horizontally. Its padding comes from the
            // toolkit's defaultPadding and smallPadding, imported under horizontal and vertical
            // aliases.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = horizontalPadding(),
                        vertical = verticalPadding()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.your_request_was_sent),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.skSubtitleBold
                )
                SpacerSmall()
                Text(
                    text = stringResource(R.string.change_password_confirmation_message),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.skBody
                )
                // The larger spacer separates the explanatory text from the action button, while
                // the small one above only separates the heading from the body.
                SpacerLarge()
                // Only a modifier, text and click handler are passed, so the button simply
                // forwards taps to onBackToProfileClick.
                ProgressButton(
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    text = stringResource(R.string.back_to_profile),
                    onClick = onBackToProfileClick
                )
            }
        }
    }
}

/**
 * The preview is kept out of the Jacoco coverage report and passes empty lambdas, so rendering it
 * triggers no navigation.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ChangePasswordConfirmationScreenPreview() {
    ChangePasswordConfirmationScreen({}, {})
}
