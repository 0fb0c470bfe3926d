/*
 * Draws a full-width row with a label, a status badge showing whether the digital invoice is
 * signed or missing, and a trailing chevron icon. The row responds to taps only when a click
 * handler is passed; otherwise it shows the same content and does nothing when tapped. Two
 * previews show the missing and signed states with the same title.
 */
package com.syverix.invoicing.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.R
import com.syverix.uiToolkit.StatusBadgeColor
import com.syverix.uiToolkit.modifier.defaultPadding as defaultHorizontalPadding
import com.syverix.uiToolkit.modifier.smallPadding as defaultIconStartPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testId
import com.syverix.uiToolkit.OutlinedStatusBadge as outlinedStatusBadge
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.themeBackgroundColor
import com.syverix.uiToolkit.theme.themeTextColor

@Composable
fun DigitalInvoiceSignatureItem(
    @StringRes textResId: Int,
    horizontalPadding: Dp = defaultHorizontalPadding(),
    onClick: (() -> Unit)? = null,
    isSigned: Boolean,
) {
    // Colour and status text are picked together from isSigned so they always match: true gives
    // GREEN with the signed string, false gives PINK with the missing string.
    val (color, statusTextResId) = if (isSigned) {
        StatusBadgeColor.GREEN to R.string.digital_invoice_signature_signed
    } else {
        StatusBadgeColor.PINK to R.string.digital_invoice_signature_missing
    }

    // The test tag and sizing are applied before the optional clickable, and background and
    // padding are added after it, so the tap area covers the whole padded row.
    val clickableModifier = Modifier
        .testId(R.id.digital_invoice_value)
        .fillMaxWidth()
        .wrapContentHeight()
        .run {
            // When onClick is null the modifier is returned unchanged, so the row gets no click
            // handling or ripple.
            if (onClick != null) {
                clickable(onClick = onClick)
            } else {
                this
            }
        }

    Row(
        modifier = clickableModifier
            .background(themeBackgroundColor(colors = MaterialTheme.colors))
            .padding(horizontal = horizontalPadding, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width left after the badge and icon are measured,
        // which keeps them at the end edge.
        Text(
            text = stringResource(id = textResId),
            modifier = Modifier.weight(1f),
            color = themeTextColor(colors = MaterialTheme.colors),
            style = MaterialTheme.typography.skBody,
            textAlign = TextAlign.Start
        )
        outlinedStatusBadge(
            color = color,
            text = stringResource(id = statusTextResId),
        )
        // The chevron is drawn whether or not onClick is set.
        Icon(
            painter = painterResource(id = com.syverix.uiToolkit.R.drawable.ic_chevron_right),
            contentDescription = stringResource(id = com.syverix.uiToolkit.R.string.list_item_details),
            modifier = Modifier
                .padding(start = defaultIconStartPadding())
                .wrapContentHeight()
        )
    }
}

/**
 * Uses the default padding and no click handler, so this preview row does not respond to taps.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SignatureMissingPreview() {
    return DigitalInvoiceSignatureItem(
        textResId = R.string.digital_invoice_signature_check_out_title,
        isSigned = false,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SignatureOptionalSignedPreview() {
    return DigitalInvoiceSignatureItem(
        textResId = R.string.digital_invoice_signature_check_out_title,
        isSigned = true,
    )
}
