/*
 * Compose pieces for an alert dialog: a title row, body text, clickable text buttons, a progress
 * indicator and two button layouts. Both layouts draw each CtaButton whose textResId is non-null
 * through AlertDialogButton, and add a dismiss button when dismissText is given. The horizontal
 * layout keeps a remembered flag that a CTA click can set; once set, it hides the dismiss button
 * and swaps a lone CTA for the progress indicator. The vertical layout has no such state and calls
 * onDismiss after each CTA's own action.
 */
package com.syverix.uiToolkit.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.smallPadding as buttonSpacing
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.defaultPadding as endPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as withTestTagId
import com.syverix.uiToolkit.spacer.HorizontalSpacer
import com.syverix.uiToolkit.theme.bodyStyle
import com.syverix.uiToolkit.theme.buttonStyle
import com.syverix.uiToolkit.theme.lightRed
import com.syverix.uiToolkit.theme.subtitleBoldStyle

@Composable
fun AlertDialogButton(
    text: String,
    onClick: (() -> Unit)?,
    testTagId: Any? = null,
) {
    // Only an Int testTagId is used as the tag id; null or any other type falls back to 0. A null
    // onClick still leaves the column clickable, and a tap then does nothing.
    Column(
        modifier = Modifier
            .withTestTagId((testTagId as? Int) ?: 0)
            .clickable { onClick?.invoke() }
            .padding(horizontal = defaultPadding())
            .wrapContentWidth()
            .height(dimensionResource(R.dimen.dialog_button_height)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.buttonStyle(),
            color = colorResource(R.color.brand),
        )
    }
}

@Composable
fun AlertDialogProgressIndicator() {
    // Matches a button's height and takes half the available width. The spinner is pinned to the
    // bottom centre, above 22dp of bottom padding.
    Box(
        modifier = Modifier
            .withTestTagId(R.id.confirm)
            .height(dimensionResource(R.dimen.dialog_button_height))
            .fillMaxWidth(0.5f)
            .padding(end = endPadding(), bottom = 22.dp),
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = MaterialTheme.colors.lightRed,
        )
    }
}

@Composable
fun AlertDialogText(body: String) {
    Text(
        text = body,
        style = MaterialTheme.typography.bodyStyle(),
        color = colorResource(R.color.text_primary),
    )
}

@Composable
fun AlertDialogTitle(
    titleIconResId: Int?,
    title: String?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (titleIconResId != null) {
            // The title doubles as the image's content description, so a null title leaves the
            // icon without one.
            Image(
                painter = painterResource(titleIconResId),
                contentDescription = title,
            )
            // The spacer is added only with an icon, so a title with no icon starts at the row's
            // edge.
            HorizontalSpacer()
        }
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.withTestTagId(R.id.alert_title),
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.subtitleBoldStyle(),
            )
        }
    }
}

@Composable
fun HorizontalAlertDialogButtons(
    ctaButtons: List<CtaButton>,
    dismissText: String?,
    onDismiss: () -> Unit,
    showProgressOnCtaClick: Boolean?,
) {
    // The flag survives recomposition through remember and is never reset to false here, so once
    // set it holds for as long as this composable stays in the composition.
    var showCtaProgress by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Once progress is shown, the dismiss button is dropped whatever the number of CTAs.
        if (dismissText != null && !showCtaProgress) {
            AlertDialogButton(dismissText, onDismiss, R.id.dismiss)
            Spacer(modifier = Modifier.padding(start = buttonSpacing()))
        }
        // A single CTA is replaced by a progress indicator once it was clicked
        if (ctaButtons.size == 1 && ctaButtons[0].textResId != null && showCtaProgress) {
            // The swap needs exactly one CTA with text. With two CTAs and showProgressOnCtaClick
            // true, a click sets the flag and hides dismiss, but both CTAs stay on screen and no
            // spinner appears.
            AlertDialogProgressIndicator()
        } else {
            ctaButtons.forEach { button ->
                if (button.textResId != null) {
                    AlertDialogButton(stringResource(button.textResId), {
                        // A null or false showProgressOnCtaClick leaves the flag unchanged. The
                        // flag is set before the button's own onClick runs.
                        if (showProgressOnCtaClick == true) {
                            showCtaProgress = true
                        }
                        button.onClick?.invoke()
                    }, button.testTagId,
                    )
                    // A spacer follows every drawn CTA, the last one included, so a gap is left
                    // before the row's end.
                    Spacer(modifier = Modifier.padding(start = buttonSpacing()))
                }
            }
        }
    }
}

@Composable
fun VerticalAlertDialogButtons(
    dismissText: String?,
    onDismiss: () -> Unit,
    ctaButtons: List<CtaButton>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(defaultPadding()),
        horizontalAlignment = Alignment.End,
    ) {
        ctaButtons.forEach { button ->
            if (button.textResId != null) {
                // The CTA's own action runs first, then onDismiss, so every CTA closes the dialog,
                // even one whose onClick is null.
                AlertDialogButton(stringResource(button.textResId), {
                    button.onClick?.invoke()
                    onDismiss()
                }, button.testTagId)
            }
        }
        // The dismiss button always comes below the CTAs and shows whenever dismissText is
        // non-null, since this layout tracks no progress state.
        if (dismissText != null) {
            AlertDialogButton(dismissText, onDismiss, R.id.dismiss)
        }
    }
}
