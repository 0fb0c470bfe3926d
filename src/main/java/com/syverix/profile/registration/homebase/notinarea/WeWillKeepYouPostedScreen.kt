/*
 * Shows a full-screen bottom-sheet confirmation with an illustration, a centred headline, a body
 * line and one button, all drawn from string and drawable resources. It holds no state. The caller
 * supplies two callbacks: the scaffold's close action calls onCloseClick, and the button calls
 * onExploreShiftsClick.
 */
package com.syverix.profile.registration.homebase.notinarea

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.SkContainedButton as skContainedButton
import com.syverix.uiToolkit.modifier.defaultPadding as buttonPadding
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTag
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as spacerLarge
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as spacerMedium
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as spacerSmall
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skHeadline1Medium

/**
 * The preview passes no-op lambdas, so the screen renders without any navigation wiring, and the
 * annotation keeps this function out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun NotInAreaScreenPreview() {
    WeWillKeepYouPostedScreen(
        onExploreShiftsClick = { },
        onCloseClick = { }
    )
}

@Composable
fun WeWillKeepYouPostedScreen(
    onExploreShiftsClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    SkTheme {
        // onCloseClick is handed straight to the scaffold, so when the close action fires is up to
        // the scaffold, not this screen.
        BottomSheetFullScreenDialogScaffold(
            title = "",
            onClose = onCloseClick
        ) {
            Column {
                Column {
                    spacerMedium()
                    // One resource id feeds both the image's contentDescription and the headline,
                    // so a screen reader announces the same sentence for the picture as the
                    // visible headline shows.
                    val thanksWeWillKeepYouPosted = R.string.thanks_we_will_keep_you_posted
                    Image(
                        painter = painterResource(id = R.drawable.signup_success),
                        contentDescription = stringResource(id = thanksWeWillKeepYouPosted),
                        modifier = Modifier.fillMaxWidth()
                    )
                    spacerMedium()
                    // horizontalPadding and buttonPadding are both aliases of defaultPadding, so
                    // the two texts and the button get the same side inset. Changing one alias's
                    // import changes only its own call sites.
                    Text(
                        text = stringResource(id = thanksWeWillKeepYouPosted),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = horizontalPadding()),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.skHeadline1Medium,
                        textAlign = TextAlign.Center,
                    )
                    spacerLarge()
                    Text(
                        text = stringResource(id = R.string.keep_an_eye_on_your_inbox_for_updates),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = horizontalPadding()),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.skBody,
                        textAlign = TextAlign.Center,
                    )
                    spacerMedium()
                    // The test tag uses the same explore_shifts resource id as the label, so UI
                    // tests can find the button through that resource rather than through literal
                    // text.
                    skContainedButton(
                        modifier = Modifier
                            .testTag(R.string.explore_shifts)
                            .fillMaxWidth()
                            .padding(horizontal = buttonPadding()),
                        text = stringResource(R.string.explore_shifts),
                        onClick = onExploreShiftsClick
                    )
                    // The small spacer is the last child and leaves a gap below the button inside
                    // the sheet.
                    spacerSmall()
                }
            }
        }
    }
}
