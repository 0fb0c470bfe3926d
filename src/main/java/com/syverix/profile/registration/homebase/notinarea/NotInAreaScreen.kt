/*
 * Shows a full-screen bottom-sheet dialog telling the user their area is not served yet. The
 * dialog has an image, a headline, a description, a primary button and a link-style secondary
 * action. The screen keeps no state: each user action calls one of the three callbacks the caller
 * supplies, so navigation and follow-up logic stay with the caller. Content is stacked top-down in
 * a centred column inside the app theme, and a preview renders it with no-op callbacks.
 */
package com.syverix.profile.registration.homebase.notinarea

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.SkContainedButton as skContainedButton
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.modifier.defaultPadding as buttonHorizontalPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTag
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as textVerticalSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as buttonVerticalSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as topVerticalSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as verticalSpacer
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skHeadline1Medium

/**
 * Each callback is wired to exactly one control: the primary button, the underlined text button,
 * or the sheet's close action.
 */
@Composable
internal fun NotInAreaScreen(
    onBeTheFirstToKnowClick: () -> Unit,
    onTryAnotherZipClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Wrapping the content here means the MaterialTheme.typography and colors read below come from
    // the app theme rather than from whatever theme the host screen provides.
    SkTheme {
        BottomSheetFullScreenDialogScaffold(
            title = "",
            onClose = onCloseClick,
        ) {
            // Top arrangement keeps the content directly under the sheet header. The column
            // centres its children, and the texts also fill the width and centre their own lines
            // with TextAlign.Center.
            Column(
                modifier = Modifier.testTag(R.id.not_in_area_screen),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // topVerticalSpacer, verticalSpacer and buttonVerticalSpacer are import aliases of
                // the same VerticalSpacer, so those gaps are identical. Only textVerticalSpacer
                // maps to the smaller SmallVerticalSpacer. Resizing one gap means calling a
                // different function, not editing an alias.
                topVerticalSpacer()
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(R.drawable.empty_state),
                    contentDescription = stringResource(R.string.we_not_yet_in_this_area)
                )

                verticalSpacer()
                // Horizontal padding comes from defaultPadding under its horizontalPadding alias.
                // Vertical padding is set to zero, so the space between items comes only from the
                // spacers.
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding(), vertical = 0.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.skHeadline1Medium,
                    text = stringResource(R.string.we_not_yet_in_this_area),
                    color = MaterialTheme.colors.onSurface
                )

                textVerticalSpacer()
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding(), vertical = 0.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.skBody,
                    text = stringResource(R.string.not_in_area_description),
                    color = MaterialTheme.colors.onSurface
                )

                verticalSpacer()
                // buttonHorizontalPadding is the same defaultPadding as the text padding, so the
                // button edges line up with the text above.
                skContainedButton(
                    text = stringResource(R.string.be_the_first_to_know),
                    onClick = onBeTheFirstToKnowClick,
                    modifier = Modifier
                        .testTag(R.string.be_the_first_to_know)
                        .fillMaxWidth()
                        .padding(horizontal = buttonHorizontalPadding(), vertical = 0.dp)
                )

                buttonVerticalSpacer()
                // The test tag and the visible label both use the try_another_zip string resource,
                // so renaming that resource changes both.
                TextButton(
                    onClick = onTryAnotherZipClick,
                    modifier = Modifier
                        .testTag(R.string.try_another_zip)
                        .fillMaxWidth()
                        .padding(horizontal = buttonHorizontalPadding(), vertical = 0.dp)
                ) {
                    Text(
                        textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.skBody,
                        text = stringResource(R.string.try_another_zip),
                        color = MaterialTheme.colors.onSurface
                    )
                }

            }
        }
    }
}

/**
 * Renders only in the IDE preview and is excluded from the Jacoco coverage report by its
 * annotation. The empty lambdas make every click do nothing.
 */
@Composable
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
private fun NotInAreaScreenPreview() {
    NotInAreaScreen(
        onBeTheFirstToKnowClick = { },
        onTryAnotherZipClick = { },
        onCloseClick = { }
    )
}
