/*
 * Renders an orientation packet as a full-screen bottom-sheet dialog: an image, the packet title,
 * an HTML body, a review row and an accept button. The caller owns the contract state and gets
 * user actions back as events through push; closing the dialog goes through onClose instead. Only
 * the review switch keeps local state, and that state decides whether the accept button can be
 * pressed. Whether the packet is acknowledge-only changes three things together: the switch is
 * replaced by an icon, the button reads Done, and the button is enabled without review.
 */
package com.syverix.credentialing.shiftdetails.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.coredomain.model.shift.testdata.orientationPacketTestData
import com.syverix.credentialing.R
import com.syverix.credentialing.shiftdetails.OrientationModalContract
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.SkSwitch
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.modifier.defaultPadding as columnPadding
import com.syverix.uiToolkit.modifier.defaultPadding as scrollContentPadding
import com.syverix.uiToolkit.modifier.smallPadding as textPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SpacerLarge
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as SpacerMedium
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SpacerSmall
import com.syverix.uiToolkit.text.AnnotatedHtmlText
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skIconColor
import com.syverix.uiToolkit.theme.skSubtitleBold

/**
 * Stateless apart from the review switch, so the caller has to supply requestInProgress and the
 * packet again after each event it handles.
 */
@Composable
fun OrientationModalScreen(
    state: OrientationModalContract.State,
    push: (OrientationModalContract.Event) -> Unit,
    onClose: () -> Unit,
) {
    SkTheme {
        BottomSheetFullScreenDialogScaffold(onClose = onClose) {
            // remember has no keys here, so the value is read from state.isReviewedChecked only
            // once, when this composable first enters the composition. After that only the switch
            // changes it, and a later state with a different isReviewedChecked does not reset it.
            var isReviewedChecked by remember { mutableStateOf(state.isReviewedChecked) }
            // The horizontal padding applies to every child, so the image, texts and button all
            // share the same side margins.
            VerticalScrollableColumn(
                modifier = Modifier
                    .padding(horizontal = scrollContentPadding())
                    .fillMaxSize()
            ) {
                SpacerLarge()

                // Image
                Image(
                    painter = painterResource(id = R.drawable.empty_state),
                    contentDescription = state.packet.title,
                    modifier = Modifier.fillMaxWidth()
                )

                SpacerMedium()

                // Title
                Text(
                    text = state.packet.title,
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.skSubtitleBold,
                )

                SpacerMedium()

                // Body
                AnnotatedHtmlText(
                    htmlText = state.packet.htmlBody,
                    onLinkClick = { link -> push(OrientationModalContract.Event.OnLinkClicked(link)) }
                )

                SpacerSmall()

                Row(
                    modifier = Modifier.padding(
                        vertical = columnPadding()
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Acknowledge-only packets show a fixed icon instead of the switch.
                    if (!state.packet.isAcknowledgeOnly) {
                        SkSwitch(
                            checked = isReviewedChecked,
                            onCheckedChange = { isReviewedChecked = it }
                        )
                    } else {
                        // A null contentDescription marks the icon as decorative, so the message
                        // text beside it carries the meaning for accessibility.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = MaterialTheme.colors.skIconColor,
                        )
                    }

                    // The message sits next to the switch or icon and is indented from it by the
                    // small start padding.
                    Text(
                        text = state.packet.message,
                        modifier = Modifier.padding(start = textPadding()),
                        style = MaterialTheme.typography.skCaption
                    )
                }


                // In the button that follows, enabled works out as follows: unchecked switch on a
                // normal packet gives false || false, so it is disabled; once checked it is true;
                // an acknowledge-only packet is always true. loading shows progress while
                // requestInProgress is set.
                SpacerSmall()

                // Accept Button
                ProgressButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = if (state.packet.isAcknowledgeOnly) R.string.done else R.string.confirm),
                    loading = state.requestInProgress,
                    // An acknowledge-only packet has no switch to review it with: Done is enabled.
                    enabled = isReviewedChecked || state.packet.isAcknowledgeOnly,
                    onClick = { push(OrientationModalContract.Event.OnAcceptClick) },
                )

                // A trailing spacer so the button does not sit flush against the end of the
                // scrollable content.
                SpacerSmall()
            }
        }
    }
}

/**
 * The preview copies the test packet with isAcknowledgeOnly set to true, so it shows the icon and
 * the Done variant, and it is left out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun Preview() = OrientationModalScreen(
    state = OrientationModalContract.State(
        packet = orientationPacketTestData().copy(isAcknowledgeOnly = true)
    ),
    push = {},
    onClose = {},
)
