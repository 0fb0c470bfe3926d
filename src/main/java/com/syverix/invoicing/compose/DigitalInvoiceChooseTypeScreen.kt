/*
 * Builds the screen where the user picks one of two digital invoice types, plus a FAQ link, and
 * reports every choice to the caller as a DigitalInvoiceContract event through the push callback.
 * The screen composable stacks a title, an explanation, two option buttons and the FAQ text in one
 * column. Each button is an InvoiceTypeButton that combines an InvoiceTypeIcon and an
 * InvoiceTypeText, and it can overlay a MostPopularHeader. The screen holds no state of its own;
 * each button keeps a remembered debouncer that every click passes through. The headerPadding,
 * innerPadding and sectionPadding aliases all import the same defaultPadding value, so changing
 * one changes all of them.
 */
package com.syverix.invoicing.compose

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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.DigitalInvoiceContract
import com.syverix.invoicing.R
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.modifier.MultipleEventDebouncer
import com.syverix.uiToolkit.modifier.cornerRadius
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.defaultPadding as headerPadding
import com.syverix.uiToolkit.modifier.iconContainerSize
import com.syverix.uiToolkit.modifier.defaultPadding as innerPadding
import com.syverix.uiToolkit.modifier.defaultPadding as sectionPadding
import com.syverix.uiToolkit.modifier.smallIconSize
import com.syverix.uiToolkit.modifier.smallPadding as textVerticalPadding
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.text.AnnotatedHtmlText
import com.syverix.uiToolkit.theme.PreviewTheme as SkPreviewTheme
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skBorderColor
import com.syverix.uiToolkit.theme.skHeadline1Medium
import com.syverix.uiToolkit.theme.skLinkColor
import com.syverix.uiToolkit.theme.skOverline
import com.syverix.uiToolkit.theme.skSecondaryTextColor
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skTitle

/**
 * Takes only the event sink, so the caller owns navigation and state, and this composable only
 * renders and forwards taps.
 */
@Composable
internal fun DigitalInvoiceChooseTypeScreen(
    push: (DigitalInvoiceContract.Event) -> Unit,
) {
    // The theme wraps the whole tree so that the MaterialTheme colors and typography read below
    // come from the app theme.
    SkTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = defaultPadding, vertical = sectionPadding)
        ) {
            Text(
                text = stringResource(R.string.digital_invoice_choose_type_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = textVerticalPadding),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skHeadline1Medium,
                textAlign = TextAlign.Start,
            )

            Text(
                text = stringResource(R.string.digital_invoice_choose_type_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = textVerticalPadding),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skSubtitle,
                textAlign = TextAlign.Start,
            )

            // The large spacer and the button's own top padding add up, giving the banner of the
            // first option room above its border.
            SectionSpacer()

            // The location option is the only one flagged as most popular, so only it gets the
            // banner and the square top corners.
            InvoiceTypeButton(
                modifier = Modifier
                    .padding(top = sectionPadding),
                isMostPopular = true,
                title = stringResource(R.string.digital_invoice_choose_type_location_option),
                info = stringResource(R.string.digital_invoice_choose_type_location_info),
                icon = R.drawable.ic_location_pin,
                onClick = { push(DigitalInvoiceContract.Event.OnChoseLocation) },
            )

            ItemSpacer()

            InvoiceTypeButton(
                title = stringResource(R.string.digital_invoice_choose_type_signature_option),
                info = stringResource(R.string.digital_invoice_choose_type_signature_info),
                icon = R.drawable.ic_signature,
                onClick = { push(DigitalInvoiceContract.Event.OnChoseSignature) },
            )

            // The FAQ sentence is a format string whose argument is the link text, so the link
            // wording can be translated apart from the sentence. A link tap pushes OnViewFAQ and
            // does not check which link was tapped.
            AnnotatedHtmlText(
                modifier = Modifier
                    .padding(top = sectionPadding)
                    .align(Alignment.CenterHorizontally),
                htmlText = stringResource(
                    R.string.digital_invoice_choose_type_faq,
                    stringResource(R.string.digital_invoice_choose_type_faq_link)
                ),
                style = MaterialTheme.typography.skBody.copy(color = MaterialTheme.colors.onSurface),
                linkStyle = SpanStyle(
                    color = MaterialTheme.colors.skLinkColor,
                    fontWeight = FontWeight.Bold,
                ),
                onLinkClick = { push(DigitalInvoiceContract.Event.OnViewFAQ) },
            )
        }
    }
}

/**
 * The preview passes a lambda that ignores every pushed event, so taps in the preview do nothing,
 * and it is left out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun DigitalInvoiceChooseTypeScreenPreview() {
    SkPreviewTheme {
        DigitalInvoiceChooseTypeScreen {
            // no op
        }
    }
}

/**
 * Draws one selectable option as an outlined button with an icon and two lines of text, and
 * optionally a banner on top. The caller's modifier goes to the button, not to the surrounding
 * Box.
 */
@Composable
private fun InvoiceTypeButton(
    modifier: Modifier = Modifier,
    isMostPopular: Boolean = false,
    title: String,
    info: String,
    icon: Int,
    onClick: () -> Unit,
) {
    // Remembered so that the same debouncer survives recomposition; creating it inline would give
    // each recomposition a new instance and lose whatever it tracks between clicks.
    val debouncer = remember { MultipleEventDebouncer() }
    // The most popular option gets square top corners so the header sits flush on top of it
    val shape: Shape = if (isMostPopular) {
        RoundedCornerShape(
            bottomEnd = cornerRadius,
            bottomStart = cornerRadius,
        )
    } else {
        RoundedCornerShape(cornerRadius)
    }

    // A Box draws its children in order at top-start, so the banner composed after the button
    // paints over the button's top area.
    Box {
        OutlinedButton(
            onClick = {
                debouncer.processEvent {
                    onClick()
                }
            },
            modifier = modifier,
            shape = shape,
            border = BorderStroke(ButtonDefaults.OutlinedBorderSize, MaterialTheme.colors.skBorderColor),
            contentPadding = PaddingValues(innerPadding),
            content = {
                Row(
                    modifier = Modifier
                        .padding(defaultPadding)
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface)
                ) {
                    InvoiceTypeIcon(icon)
                    InvoiceTypeText(title, info)
                }
            }
        )

        // With isMostPopular false, nothing overlays the button and it keeps all four corners
        // rounded.
        if (isMostPopular) {
            MostPopularHeader()
        }
    }
}

/**
 * Shows the drawable in a fixed square iconContainerSize frame with a faint primary-tinted border
 * (12% alpha) and corners rounded by the default padding.
 */
@Composable
private fun InvoiceTypeIcon(icon: Int) {
    // spacedBy only inserts space between children; with the single icon here it just centers it
    // vertically.
    Column(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.primary.copy(alpha = 0.12f),
                shape = RoundedCornerShape(headerPadding),
            )
            .width(iconContainerSize)
            .height(iconContainerSize),
        verticalArrangement = Arrangement.spacedBy(innerPadding, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null contentDescription makes accessibility services skip the icon, so the option is
        // announced by its title text.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .padding(1.dp)
                .width(sectionPadding)
                .height(sectionPadding),
            tint = MaterialTheme.colors.onSurface,
        )
    }
}

/**
 * Stacks the title over the secondary-colored info line, inset from the icon by the default
 * padding.
 */
@Composable
private fun InvoiceTypeText(title: String, info: String) {
    Column(
        modifier = Modifier.padding(start = defaultPadding)
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.skTitle,
        )

        // The gap above the info line reuses the cornerRadius token as spacing, so changing the
        // corner radius also changes this gap.
        Text(
            text = info,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = cornerRadius),
            color = MaterialTheme.colors.skSecondaryTextColor,
            style = MaterialTheme.typography.skBody,
        )
    }
}

/**
 * Draws the banner for the popular option: an icon and a label on the link color, with only the
 * top corners rounded to match the button's square top edge.
 */
@Composable
private fun MostPopularHeader() {
    // fillMaxWidth stretches the banner to the Box's width, which the button sets; spacedBy keeps
    // the icon and label centered with one default-padding gap between them.
    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.skLinkColor,
                shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(headerPadding, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and label use the surface color on the link-colored background, and both get
        // the same vertical padding, so their heights line up in the row.
        Icon(
            painter = painterResource(id = R.drawable.ic_auto_awesome),
            contentDescription = null,
            modifier = Modifier
                .padding(top = headerPadding, bottom = headerPadding)
                .size(smallIconSize),
            tint = MaterialTheme.colors.surface,
        )

        Text(
            text = stringResource(R.string.digital_invoice_choose_most_popular_type),
            modifier = Modifier.padding(top = headerPadding, bottom = headerPadding),
            color = MaterialTheme.colors.surface,
            style = MaterialTheme.typography.skOverline,
        )
    }
}
