/*
 * Shows a full-screen bottom-sheet dialog that announces the Instant Assign feature with a
 * headline, an illustration, a description and a confirmation button. The caller supplies one
 * onClose callback, and both the dialog's own close action and the button invoke it, so closing
 * from either place behaves the same way. The screen applies AppTheme itself, so any caller gets
 * the themed colors and typography. The content sits in a vertical scrollable column so it stays
 * reachable on short screens. A preview renders the screen in both day and night modes.
 */
package com.syverix.shiftdetail.ui.instantassign

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.shiftdetail.R
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.modifier.extraLargePadding as xl
import com.syverix.uiToolkit.modifier.extraExtraLargePadding as xxl
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.SpacerVerticalFill
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SpacerVerticalL
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SpacerVerticalS
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.skHeadline1
import com.syverix.uiToolkit.theme.skSubtitle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

@Composable
fun InstantAssignWhatsNewScreen(onClose: () -> Unit) {
    // Created outside AppTheme and the scaffold so the column's scroll position survives
    // recompositions of the content.
    val scrollableState = rememberScrollState()
    AppTheme {
        BottomSheetFullScreenDialogScaffold(
            title = "",
            onClose = onClose
        ) {
            VerticalScrollableColumn(modifier = Modifier.fillMaxSize(), scrollState = scrollableState) {
                SpacerVerticalL()

                Text(
                    // The feature name is highlighted, the rest of the headline keeps the text color
                    text = buildAnnotatedString {
                        // Only the feature name takes the primary color; the appended remainder
                        // inherits the onSurface color passed to Text.
                        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                            append(stringResource(id = R.string.instant_assign))
                        }
                        // The leading space joins the two separately localized strings into one
                        // readable phrase, for example "Instant Assign" + " " + "is here".
                        append(" " + stringResource(R.string.is_here))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = xl()),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.skHeadline1,
                    textAlign = TextAlign.Center
                )

                SpacerVerticalS()

                // The full-width Box is what lets the image center horizontally inside the column.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The image reuses the feature name as its content description, so screen
                    // readers announce the feature by name.
                    Image(
                        painter = painterResource(id = R.drawable.instant_assign),
                        contentDescription = stringResource(R.string.instant_assign),
                        modifier = Modifier
                            .scale(1.2f)
                            .align(Alignment.Center)
                    )
                }

                SpacerVerticalS()

                Text(
                    text = stringResource(R.string.instant_assign_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = xl()),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.skSubtitle,
                    textAlign = TextAlign.Center
                )

                SpacerVerticalL()
                SpacerVerticalFill()

                // The button calls the same onClose as the scaffold, so "got it" simply dismisses
                // the dialog.
                ProgressButton(
                    modifier = Modifier.padding(horizontal = xxl()),
                    text = stringResource(id = R.string.got_it),
                    onClick = onClose
                )

                SpacerVerticalS()
            }
        }
    }
}

/**
 * The annotation keeps this preview-only function out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun InstantAssignWhatsNewScreenPreview() {
    AppTheme {
        // An empty lambda is passed because closing has nothing to do in a preview.
        InstantAssignWhatsNewScreen { }
    }
}
