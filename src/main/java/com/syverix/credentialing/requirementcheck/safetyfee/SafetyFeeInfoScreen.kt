/*
 * Draws the safety fee explanation in a full-screen bottom sheet inside the app theme, with a
 * centered headline above an annotated body text. The caller's onClose goes straight to the
 * scaffold's close control, and the screen keeps no state of its own.
 */
package com.syverix.credentialing.requirementcheck.safetyfee

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syverix.credentialing.R
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.modifier.defaultPadding as screenPadding
import com.syverix.uiToolkit.spacer.VerticalSpacer as spacer
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as spacerMiddle
import com.syverix.uiToolkit.text.AnnotatedText
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skHeadline1Medium

@Composable
fun SafetyFeeInfoScreen(
    onClose: () -> Unit
) {
    SkTheme {
        BottomSheetFullScreenDialogScaffold(
            title = "",
            onClose = onClose,
        ) {
            Column(
                Modifier.padding(screenPadding()),
                Arrangement.Top,
                Alignment.Start
            ) {
                // Together with the spacer after the body text, this pads the column at its top
                // and bottom.
                spacer()
                // fillMaxWidth lets TextAlign.Center center the headline across the sheet, even
                // though the column aligns its children to Start.
                Text(
                    text = stringResource(id = R.string.platform_safety_fee),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.skHeadline1Medium
                )

                spacerMiddle()

                // The body text color is copied onto the skBody style so it matches the headline.
                // Link taps are passed to an empty lambda, so tapping a link here triggers no
                // action.
                AnnotatedText(
                    Modifier
                        .fillMaxWidth(),
                    annotatedTextResource = R.string.platform_safety_fee_info,
                    style = MaterialTheme.typography.skBody
                        .copy(color = MaterialTheme.colors.onSurface),
                    onTextLinkClick = {})
                spacer()
            }
        }
    }
}

/**
 * Renders the screen with a no-op close handler.
 */
@Composable
fun SafetyFeeInfoScreenPreview() {
    SafetyFeeInfoScreen(onClose = {})
}
