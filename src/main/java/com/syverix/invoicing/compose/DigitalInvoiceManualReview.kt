/*
 * Renders the manual-review cards of a digital invoice preview. One card is for signature-type
 * invoices and always shows the same warning. The other is for geofencing invoices, and its
 * content depends on how many manual-review warnings the preview has and whether a provider note
 * exists. Both cards share the same card modifier and ReviewHeader, then stack warning text,
 * spacers and dividers inside a Column. The ColumnScope helpers can therefore be called only
 * inside such a column, and buildWarningMessageSubText assembles the annotated warning text whose
 * resolution time is bold.
 */
package com.syverix.invoicing.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.R
import com.syverix.invoicing.domain.model.DigitalInvoicePreview
import com.syverix.invoicing.domain.model.manualReviewWarnings
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTagResource
import com.syverix.uiToolkit.spacer.HorizontalSpacer as SpacerHorizontal
import com.syverix.uiToolkit.spacer.VerticalSpacer as SpacerVertical
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SpacersVerticalSmall
import com.syverix.uiToolkit.text.annotatedStringResource
import com.syverix.uiToolkit.theme.AppTheme as ThemeMode
import com.syverix.uiToolkit.theme.bodyTextStyle
import com.syverix.uiToolkit.theme.cardBackgroundColor
import com.syverix.uiToolkit.theme.headerTextColor
import com.syverix.uiToolkit.theme.titleTextColor
import com.syverix.uiToolkit.theme.titleTextStyle

/**
 * Card with the review header and one fixed, resource-defined warning; no invoice data is read, so
 * it looks the same for every signature invoice.
 */
@Composable
internal fun SignatureInstantPayInfoItem() {
    // Padding covers start, top and end only; the bottom edge comes from the 20.dp spacer and
    // Divider that ManualReviewSubHeader appends last.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colors.cardBackgroundColor())
            .padding(
                start = defaultPadding(),
                top = defaultPadding(),
                end = defaultPadding(),
            )
            .testTagResource(R.id.digital_invoice_value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ReviewHeader(textResId = R.string.manual_review_title_on_preview)
        ManualReviewSubHeader(
            warningMessage = annotatedStringResource(R.string.digital_invoice_signature_type_requires_review_before_payment),
        )
    }
}

/**
 * Stacks the header, the warnings block, the provider-note block and a closing Divider in that
 * order; with zero warnings no sub-header is drawn, so the provider note follows the header
 * directly.
 */
@Composable
internal fun GeofencingManualReviewItem(invoicePreview: DigitalInvoicePreview, providerNote: String?) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colors.cardBackgroundColor())
            .padding(
                start = defaultPadding(),
                top = defaultPadding(),
                end = defaultPadding(),
            )
            .testTagResource(R.id.digital_invoice_value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ReviewHeader()
        GeofencingManualReviewWarnings(invoicePreview)
        GeofencingProviderNote(providerNote)
        Divider()
    }
}

/**
 * The default title resource matches the one SignatureInstantPayInfoItem passes explicitly, so
 * both cards show the same header unless a caller overrides it.
 */
@Composable
private fun ReviewHeader(textResId: Int = R.string.manual_review_title_on_preview) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has a null content description, so accessibility services skip it; it is tinted
        // blue with a color filter whatever its drawable colors are.
        Image(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.blue)),
        )
        SpacerHorizontal()
        Text(
            text = stringResource(id = textResId),
            color = MaterialTheme.colors.headerTextColor(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyTextStyle(),
        )
    }
}

/**
 * Draws a vertical spacer, the italic warning text, a 20.dp gap and a Divider, so every call
 * leaves the column ending in a divider.
 */
@Composable
private fun ColumnScope.ManualReviewSubHeader(warningMessage: AnnotatedString) {
    SpacerVertical()
    Text(
        text = warningMessage,
        color = MaterialTheme.colors.onSurface,
        fontStyle = FontStyle.Italic,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodyTextStyle(),
    )
    Spacer(modifier = Modifier.height(20.dp))
    Divider()
}

@Composable
private fun ColumnScope.GeofencingManualReviewWarnings(preview: DigitalInvoicePreview) {
    // The warning count picks the layout: 0 draws nothing; 1 puts that warning's own message into
    // the sub-header; 2 or more show the generic text and then list each message.
    // manualReviewWarnings() is called again in each branch rather than held in a local.
    when (preview.manualReviewWarnings().size) {
        0 -> Unit

        1 -> {
            ManualReviewSubHeader(
                warningMessage = buildWarningMessageSubText(preview.manualReviewWarnings()[0].warningMessage),
            )
        }

        else -> {
            ManualReviewSubHeader(
                warningMessage = buildWarningMessageSubText(null),
            )
            // Each warning gets 20.dp above and below plus its own Divider. With three warnings
            // that makes four dividers, counting the one from ManualReviewSubHeader.
            preview.manualReviewWarnings().forEach {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = it.warningMessage,
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyTextStyle(),
                )
                Spacer(modifier = Modifier.height(20.dp))
                Divider()
            }
        }
    }
}

// With a single warning its message leads the text; otherwise a generic multiple-warnings text is shown.
@Composable
private fun buildWarningMessageSubText(message: String?) = buildAnnotatedString {
    // A non-null message selects the single-warning wording; null selects the multiple-warnings
    // wording. Callers pass null only when there are two or more warnings.
    if (message != null) {
        // The appends set the reading order: message, prefix, bold resolution time, then ". " and
        // the processing text. For "Warning" the result is "Warning <prefix> <bold time>.
        // <processing>".
        append(message + " ")
        append(stringResource(id = R.string.digital_invoice_single_warning_sub_text_prefix) + " ")
        // Only the resolution-time span is bold; the text before and after it keeps the default
        // weight.
        withStyle(
            SpanStyle(fontWeight = FontWeight.Bold),
        ) {
            append(stringResource(id = R.string.digital_invoice_single_warning_resolution_time))
        }
        append(". " + stringResource(id = R.string.digital_invoice_warning_processing_payment))
    } else {
        // The multiple-warnings text starts with its bold resolution time and joins the processing
        // text with a single space, with no prefix and no period.
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(stringResource(id = R.string.digital_invoice_multiple_warnings_resolution_time))
        }
        append(" " + stringResource(id = R.string.digital_invoice_warning_processing_payment))
    }
}

/**
 * Renders the single-warning layout with the sample message "Warning" and no provider note, so the
 * "none" row appears.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun GeofencingSingleWarningPreview() {
    ThemeMode {
        Column {
            ReviewHeader()
            ManualReviewSubHeader(warningMessage = buildWarningMessageSubText("Warning"))
            GeofencingProviderNote(null)
        }
    }
}

/**
 * Renders the generic multiple-warnings sub-header without any listed warnings and with no
 * provider note.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun GeofencingMultipleWarningsPreview() {
    ThemeMode {
        Column {
            ReviewHeader()
            ManualReviewSubHeader(warningMessage = buildWarningMessageSubText(null))
            GeofencingProviderNote(null)
        }
    }
}

@Composable
private fun ColumnScope.GeofencingProviderNote(providerNote: String?) {
    // isNullOrEmpty treats "" the same as null, so both show the "none" row; a whitespace-only
    // note is not empty and is drawn as text.
    if (!providerNote.isNullOrEmpty()) {
        SpacersVerticalSmall()
        Text(
            text = stringResource(R.string.provider_note_title_on_preview),
            color = MaterialTheme.colors.titleTextColor(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleTextStyle(),
        )
        SpacerVertical()
        Text(
            text = providerNote,
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyTextStyle(),
        )
        Spacer(modifier = Modifier.height(20.dp))
    } else {
        // The fallback reuses the title string as the key and the "none" string as the value, with
        // zero vertical padding so the row sits tight against the blocks around it.
        DigitalInvoicePreviewItem(
            key = stringResource(R.string.provider_note_title_on_preview),
            value = stringResource(R.string.none),
            verticalPadding = 0.dp,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun GeofencingProviderNoteSingleWarningPreview() {
    ThemeMode {
        Column {
            ReviewHeader()
            ManualReviewSubHeader(warningMessage = buildWarningMessageSubText("Warning"))
            GeofencingProviderNote("Provider note")
        }
    }
}

/**
 * SignatureInstantPayInfoItem brings its own padded, colored column, which sits here inside the
 * outer Column above the provider note.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SignatureProviderNoteSingleWarningPreview() {
    ThemeMode {
        Column {
            SignatureInstantPayInfoItem()
            GeofencingProviderNote("Provider note")
        }
    }
}

/**
 * Renders the generic multiple-warnings text followed by a filled-in provider note, which takes
 * the titled-note branch.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun GeofencingProviderNoteMultipleWarningsPreview() {
    ThemeMode {
        Column {
            ReviewHeader()
            ManualReviewSubHeader(warningMessage = buildWarningMessageSubText(null))
            GeofencingProviderNote("Provider note")
        }
    }
}
