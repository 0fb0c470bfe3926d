/*
 * Draws the notification opt-in screen from an OptInNotificationsContract.State and reports the
 * user's choices back as events. The caller owns the state: this composable only reads it, and
 * turns taps into push(OnYesClicked) or push(OnSkipClicked). The toolbar close icon goes straight
 * to onCloseClick without passing through push. While the state is RequestInProgress the Yes
 * button shows its loading look, and every other state draws the same layout.
 */
package com.syverix.profile.registration.optinnotifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalScreenPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTagAsResourceId
import com.syverix.uiToolkit.modifier.defaultPadding as topScreenPadding
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SpacerLg
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as SpacerMd
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as SpacerXLg
import com.syverix.uiToolkit.spacer.ExtraExtraLargeVerticalSpacer as SpacerXxLg
import com.syverix.uiToolkit.text.annotatedStringResource
import com.syverix.uiToolkit.theme.AppTheme as SKExperimentalLight
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skHeadline1Medium
import com.syverix.uiToolkit.toolbar.CloseToolBarActionIcon as CloseToolbarActionIcon
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * The screen keeps no remembered values of its own, so recomposing with a new state is the only
 * way its look changes.
 */
@Composable
fun OptInNotificationsScreen(
    state: OptInNotificationsContract.State,
    push: (OptInNotificationsContract.Event) -> Unit,
    onCloseClick: () -> Unit,
) {
    SKExperimentalLight {
        // topScreenPadding and horizontalScreenPadding are two aliases of the same defaultPadding
        // function, so the top inset and the horizontal text insets always share one value.
        Scaffold(
            modifier = Modifier.padding(top = topScreenPadding()),
            topBar = {
                Toolbar(
                    backgroundColor = MaterialTheme.colors.surface,
                    elevation = 0.dp,
                    actions = {
                        CloseToolbarActionIcon(onClose = onCloseClick)
                    },
                )
            },
        ) {
            // Children stack from the top as heading, body, illustration, Yes and Skip, and the
            // spacers set the vertical gaps, from Lg above the heading to XxLg above the buttons.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SpacerLg()

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalScreenPadding()),
                    text = stringResource(R.string.turn_on_notifications_question),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.skHeadline1Medium,
                )

                SpacerMd()

                // The body text comes from annotatedStringResource rather than stringResource, so
                // it is built as an annotated string instead of a plain one like the heading.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalScreenPadding()),
                    text = annotatedStringResource(R.string.dont_miss_on_payments_and_more),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.skBody,
                )

                SpacerXLg()

                // The content description reuses the heading string, so a screen reader announces
                // the question again for the illustration.
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = R.drawable.alerts_tab_empty_state),
                    contentDescription = stringResource(R.string.turn_on_notifications_question),
                )

                SpacerXxLg()

                // loading is true only for State.RequestInProgress; for example, State.Default
                // gives false. The test tag is derived from the yes_notify_me string resource id,
                // so UI tests find the button by that id.
                ProgressButton(
                    modifier = Modifier
                        .testTagAsResourceId(id = R.string.yes_notify_me)
                        .fillMaxWidth()
                        .padding(horizontal = horizontalScreenPadding()),
                    text = stringResource(id = R.string.yes_notify_me),
                    loading = state is OptInNotificationsContract.State.RequestInProgress,
                    onClick = { push(OptInNotificationsContract.Event.OnYesClicked) },
                )

                // Skip pushes its own event rather than calling onCloseClick, so whatever handles
                // events decides what skipping does, apart from closing.
                Button(
                    modifier = Modifier
                        .testTagAsResourceId(id = R.string.skip)
                        .fillMaxWidth()
                        .padding(horizontal = horizontalScreenPadding()),
                    onClick = { push(OptInNotificationsContract.Event.OnSkipClicked) },
                ) {
                    Text(
                        text = stringResource(R.string.skip),
                    )
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun OptInNotificationsScreenPreview() {
    // Previews the idle layout: State.Default keeps the Yes button out of its loading look, and
    // the empty lambdas make taps do nothing.
    OptInNotificationsScreen(
        state = OptInNotificationsContract.State.Default,
        push = {},
        onCloseClick = {},
    )
}
