/*
 * Renders a screen where the user picks how an invoice is made, by location or by signature, and
 * reports every action to the caller as an Event through push. The main composable stacks a title,
 * an info paragraph, two InvoiceTypeButton cards and an FAQ link held at the bottom, and it
 * overlays a confirmation dialog while state.isConfirming is true. The screen never changes
 * isConfirming itself, so the dialog appears and disappears only as the caller passes new state
 * after OnChoseSignature, OnChoseSignatureConfirmed or OnAlertDismiss. Each button debounces its
 * own taps, and the highlighted option gets a header banner stacked over its top edge. The two
 * previews render both values of isConfirming.
 */
package com.syverix.invoicing.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.DigitalInvoiceContract.Event
import com.syverix.invoicing.DigitalInvoiceContract.State
import com.syverix.invoicing.R
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.modifier.MultipleEventDebouncer
import com.syverix.uiToolkit.modifier.defaultPadding as buttonPadding
import com.syverix.uiToolkit.modifier.cornerRadius
import com.syverix.uiToolkit.modifier.createMultipleEventDebouncer
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.modifier.iconSize
import com.syverix.uiToolkit.modifier.largePadding as largeSpacing
import com.syverix.uiToolkit.modifier.smallPadding as smallSpacing
import com.syverix.uiToolkit.modifier.smallPadding as textPadding
import com.syverix.uiToolkit.modifier.smallPadding as verticalPadding
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.text.AnnotatedHtmlText
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.PreviewTheme
import com.syverix.uiToolkit.theme.highlightColor
import com.syverix.uiToolkit.theme.linkColor
import com.syverix.uiToolkit.theme.onHighlightColor
import com.syverix.uiToolkit.theme.outlineColor
import com.syverix.uiToolkit.theme.secondaryTextColor
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skFootnote
import com.syverix.uiToolkit.theme.skHeadline1
import com.syverix.uiToolkit.theme.skLabel
import com.syverix.uiToolkit.theme.skSubtitle

/**
 * Holds no state of its own: confirm and dismiss only emit events, and the dialog stays on screen
 * until the caller recomposes with isConfirming false.
 */
@Composable
private fun ConfirmSignatureChoiceDialog(push: (Event) -> Unit) {
    val title = stringResource(R.string.digital_invoice_signature_invoice_title)
    val message = stringResource(R.string.digital_invoice_signature_invoice_message)
    val dismiss = stringResource(R.string.cancel)

    // The confirm label is passed as a resource id, while the title, body and dismiss label are
    // passed as already resolved strings.
    TwoButtonAlertDialog(
        title = title,
        body = message,
        confirmButtonText = R.string.continue_action,
        dismissButtonText = dismiss,
        onConfirm = { push(Event.OnChoseSignatureConfirmed) },
        onDismiss = { push(Event.OnAlertDismiss) },
    )
}

/**
 * Stateless apart from the dialog flag: all text comes from resources, and each tap turns into
 * exactly one Event sent through push.
 */
@Composable
fun DigitalInvoiceChooseTypeScreenWithInstantPayInfoUpdates(state: State.ChooseInvoiceType, push: (Event) -> Unit) {
    // AppTheme wraps both the column and the dialog, so both read the same colors and typography.
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = horizontalPadding(), vertical = verticalPadding())
        ) {
            Text(
                text = stringResource(R.string.digital_invoice_choose_type_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = textPadding()),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.skHeadline1
            )
            Text(
                text = stringResource(R.string.digital_invoice_choose_type_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = textPadding()),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.skBody
            )

            SectionSpacer()
            // The location option is the highlighted one. isMostPopular gives it the header
            // banner, the highlight border and the filled icon badge. The top padding here goes on
            // the button inside its Box, shifting it down, while the header is drawn at the Box's
            // top edge.
            InvoiceTypeButton(
                modifier = Modifier.padding(top = verticalPadding()),
                isMostPopular = true,
                title = stringResource(R.string.digital_invoice_choose_type_location_option),
                subText = stringResource(R.string.digital_invoice_may_qualify_for_faster_payout),
                info = stringResource(R.string.digital_invoice_choose_type_location_info_test_variant),
                icon = R.drawable.ic_location_filled,
            ) {
                // Location is sent at once, with no confirmation step.
                push(Event.OnChoseLocation)
            }

            ItemSpacer()
            InvoiceTypeButton(
                title = stringResource(R.string.digital_invoice_choose_type_signature_option),
                subText = stringResource(R.string.digital_invoice_will_require_manual_review),
                info = stringResource(R.string.digital_invoice_choose_type_signature_info_test_variant),
                icon = R.drawable.ic_signature,
            ) {
                // This only starts the signature flow; the confirmed choice is sent later by the
                // dialog as OnChoseSignatureConfirmed.
                push(Event.OnChoseSignature)
            }

            // The FAQ link sits at the bottom of the remaining space
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = largeSpacing()),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Link spans are bold in the theme link color, while the rest of the footnote
                // keeps the onSurface color set on the copied style.
                val linkStyle = SpanStyle(
                    color = MaterialTheme.colors.linkColor(),
                    fontWeight = FontWeight.Bold
                )
                // The FAQ sentence is formatted with the link text as its argument and then read
                // as HTML. A tap on any link in it sends the same OnViewFAQ event.
                AnnotatedHtmlText(
                    htmlText = stringResource(
                        R.string.digital_invoice_choose_type_faq,
                        stringResource(R.string.digital_invoice_choose_type_faq_link)
                    ),
                    style = MaterialTheme.typography.skFootnote().copy(color = MaterialTheme.colors.onSurface),
                    linkStyle = linkStyle,
                    onLinkClick = { push(Event.OnViewFAQ) },
                )
            }
        }

        // Placed after the Column inside AppTheme, so when shown the dialog draws over the screen
        // content.
        if (state.isConfirming) {
            ConfirmSignatureChoiceDialog(push)
        }
    }
}

/**
 * Preview without the dialog, since isConfirming is false.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
private fun DigitalInvoiceChooseTypeScreenWithInstantPayInfoUpdatesPreview() {
    PreviewTheme {
        DigitalInvoiceChooseTypeScreenWithInstantPayInfoUpdates(
            state = State.ChooseInvoiceType(isConfirming = false),
            push = {},
        )
    }
}

/**
 * Preview with isConfirming true, so the signature dialog shows; push does nothing, so its buttons
 * have no effect.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
private fun DigitalInvoiceChooseTypeScreenWithInstantPayInfoUpdatesWithAlertPreview() {
    PreviewTheme {
        DigitalInvoiceChooseTypeScreenWithInstantPayInfoUpdates(
            state = State.ChooseInvoiceType(isConfirming = true),
            push = {},
        )
    }
}

/**
 * Caption line under the icon and title, in secondary text color, with cornerRadius reused as its
 * top spacing.
 */
@Composable
private fun InvoiceTypeInfoSection(info: String) {
    Row {
        Text(
            text = info,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = cornerRadius()),
            color = MaterialTheme.colors.secondaryTextColor(),
            style = MaterialTheme.typography.skCaption
        )
    }
}

/**
 * Title above a secondary-colored caption, indented from the icon by the horizontal padding.
 */
@Composable
private fun InvoiceTypeText(title: String, subText: String) {
    Column(
        modifier = Modifier.padding(start = horizontalPadding())
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.skSubtitle
        )
        Text(
            text = subText,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.secondaryTextColor(),
            style = MaterialTheme.typography.skCaption
        )
    }
}

/**
 * Square badge whose sides are both largeSpacing. When highlighted, it gets a filled background
 * and a 1dp border in the highlight color, and the icon is tinted onHighlight. Otherwise both are
 * transparent, so only the onSurface-tinted icon shows. Only the icon's width changes with the
 * flag; its height stays verticalPadding.
 */
@Composable
private fun InvoiceTypeIcon(@DrawableRes icon: Int, isMostPopular: Boolean) {
    Column(
        verticalArrangement = Arrangement.spacedBy(buttonPadding(), Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(
                if (isMostPopular) MaterialTheme.colors.highlightColor() else Color.Transparent,
                RoundedCornerShape(smallSpacing())
            )
            .border(
                1.dp,
                if (isMostPopular) MaterialTheme.colors.highlightColor() else Color.Transparent,
                RoundedCornerShape(smallSpacing())
            )
            .width(largeSpacing())
            .height(largeSpacing())
    ) {
        Icon(
            painterResource(id = icon),
            null,
            modifier = Modifier
                .padding(1.dp)
                .width(if (isMostPopular) horizontalPadding() else verticalPadding())
                .height(verticalPadding()),
            tint = if (isMostPopular) MaterialTheme.colors.onHighlightColor() else MaterialTheme.colors.onSurface,
        )
    }
}

/**
 * Banner placed over the highlighted button. Only its top corners are rounded, so it meets the
 * button, whose top corners are square. The icon and label are centered together, tinted in the
 * surface color, on the highlight background.
 */
@Composable
private fun InstantPayEligibleHeader() {
    Row(
        modifier = Modifier
            .background(
                MaterialTheme.colors.highlightColor(),
                RoundedCornerShape(topStart = cornerRadius(), topEnd = cornerRadius())
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(smallSpacing(), Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(id = R.drawable.ic_auto_awesome),
            null,
            modifier = Modifier
                .padding(top = smallSpacing(), bottom = smallSpacing())
                .size(iconSize()),
            tint = MaterialTheme.colors.surface,
        )
        Text(
            text = stringResource(id = R.string.digital_invoice_choose_eligible_for_faster_pay),
            modifier = Modifier
                .padding(top = smallSpacing(), bottom = smallSpacing()),
            color = MaterialTheme.colors.surface,
            style = MaterialTheme.typography.skLabel()
        )
    }
}

/**
 * Outlined card for one invoice type: an icon badge, a title, a subtitle and an info line on the
 * left, and a chevron on the right. Taps reach onClick only through the debouncer.
 */
@Composable
private fun InvoiceTypeButton(
    modifier: Modifier = Modifier,
    isMostPopular: Boolean = false,
    title: String,
    subText: String,
    info: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    // remember keeps one debouncer per button across recompositions, so repeated taps all pass
    // through the same instance instead of a fresh one each time.
    val debouncer: MultipleEventDebouncer = remember { createMultipleEventDebouncer() }

    // The most popular option leaves its top corners square so the header can sit on top
    val shape = if (isMostPopular) {
        // Square top corners let the header banner sit flush on the button; only the bottom
        // corners are rounded.
        RoundedCornerShape(bottomStart = cornerRadius(), bottomEnd = cornerRadius())
    } else {
        RoundedCornerShape(cornerRadius())
    }

    // Box stacks its children, so the header composed last is drawn over the button's top area.
    Box {
        // The border uses the same highlight color as the header and badge, so the highlighted
        // card and its banner read as one unit.
        val borderColor = when (isMostPopular) {
            true -> MaterialTheme.colors.highlightColor()
            false -> MaterialTheme.colors.outlineColor()
        }

        // The caller's modifier goes only on the button, not on the Box or the header.
        OutlinedButton(
            onClick = {
                debouncer.processEvent {
                    onClick()
                }
            },
            modifier = modifier,
            shape = shape,
            border = BorderStroke(ButtonDefaults.OutlinedBorderSize, borderColor),
            contentPadding = PaddingValues(buttonPadding()),
        ) {
            // Paints the surface color over the inner area, inside both the button content padding
            // and this Row's own horizontal padding.
            Row(
                modifier = Modifier
                    .padding(horizontalPadding())
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface)
            ) {
                // weight(1f) gives the text column all the width the chevron leaves, so long text
                // wraps instead of pushing the chevron out.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        InvoiceTypeIcon(icon, isMostPopular)
                        InvoiceTypeText(title, subText)
                    }
                    InvoiceTypeInfoSection(info)
                }
                // Chevron centered vertically against the whole text column, including the info
                // line.
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier.padding(start = cornerRadius()),
                        tint = MaterialTheme.colors.onSurface,
                    )
                }
            }
        }

        // Only the highlighted option gets the banner; it is composed after the button so it draws
        // on top.
        if (isMostPopular) {
            InstantPayEligibleHeader()
        }
    }
}
