/*
 * Renders a read-only, vertically scrolling view of a signature already captured for a shift's
 * digital invoice. Data flows one way: the screen reads start time, names, staff name and
 * signature from the contract's SignatureState, and reads facility name and start date from the
 * Shift. Sections are stacked top to bottom: a styled subtitle, a start-time row, the staff name
 * rows, a signature box with a drawn baseline, and a closing check-in sentence. The padding and
 * spacer names imported here are aliases: the four padding names all point to the same
 * defaultPadding function, and HeaderSpacer is VerticalSpacer.
 */
package com.syverix.invoicing.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.displayFacilityName
import com.syverix.coredomain.model.shift.startDateTime
import com.syverix.invoicing.DigitalInvoiceContract
import com.syverix.invoicing.R
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.modifier.cornerRadius as cardCornerRadius
import com.syverix.uiToolkit.modifier.defaultPadding as contentPadding
import com.syverix.uiToolkit.modifier.defaultPadding as headerPadding
import com.syverix.uiToolkit.modifier.defaultPadding as screenEdgePadding
import com.syverix.uiToolkit.modifier.defaultPadding as sectionPadding
import com.syverix.uiToolkit.modifier.verticalScrollBar
import com.syverix.uiToolkit.spacer.VerticalSpacer as HeaderSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.text.annotatedStringResource
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.infoStyle
import com.syverix.uiToolkit.theme.sectionTitleStyle
import com.syverix.uiToolkit.theme.subtitleStyle

/**
 * Keeps only scroll position and a local flag in Compose state; nothing from state or shift is
 * written back.
 */
@Composable
fun DigitalInvoiceViewSignatureScreen(
    state: DigitalInvoiceContract.SignatureState,
    shift: Shift,
) {
    var scrollToBottom by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // verticalScroll and verticalScrollBar share one scrollState, so the bar tracks the real
    // scroll offset; the background is applied before scrolling, so it covers the column's full
    // visible area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(scrollState)
            .verticalScrollBar(scrollState, isScrollBarFixedSize = true),
    ) {
        // title subtitle section
        annotatedStringResource(R.string.digital_invoice_view_check_in_signature_subtitle).let {
            // annotatedStringResource is used here rather than stringResource so that styled spans
            // in the subtitle resource can be rendered.
            Text(
                text = it,
                modifier =
                Modifier.padding(
                    horizontal = screenEdgePadding(),
                    vertical = headerPadding(),
                ),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.subtitleStyle(),
            )
        }

        // Called with no argument here, unlike the VerticalSpacer(1.dp) row separators used inside
        // the cards.
        HeaderSpacer()

        // time section
        Modifier.padding(horizontal = contentPadding()).let {
            // Clipping the column gives the group of rows rounded corners at the card radius; each
            // row is followed by a 1.dp spacer that leaves a thin gap between rows.
            Column(modifier = it.clip(RoundedCornerShape(cardCornerRadius()))) {
                // Only the time of day is shown in this card; the date at the bottom of the screen
                // comes from shift.startDateTime instead.
                val time = state.startTime.toLocalTime()

                DigitalInvoicePreviewItem(
                    key = stringResource(R.string.digital_invoice_start_time),
                    value = UiDateFormatterUtil.formatTime(time),
                )

                VerticalSpacer(1.dp)
            }
        }

        SectionSpacer()

        // section header
        MaterialTheme.typography.sectionTitleStyle().let { textStyle ->
            Text(
                text = stringResource(R.string.digital_invoice_staff_signature_title),
                modifier =
                Modifier.padding(
                    horizontal = contentPadding(),
                    vertical = sectionPadding(),
                ),
                color = MaterialTheme.colors.onSurface,
                style = textStyle,
            )
        }

        // info section
        Modifier.padding(horizontal = contentPadding()).let {
            // Same card pattern as the time section: rows clipped to the card radius, with a 1.dp
            // gap after each row.
            Column(modifier = it.clip(RoundedCornerShape(cardCornerRadius()))) {
                // name
                DigitalInvoicePreviewItem(
                    key = stringResource(R.string.first_name),
                    value = state.firstName,
                )

                VerticalSpacer(1.dp)

                DigitalInvoicePreviewItem(
                    key = stringResource(R.string.last_name),
                    value = state.lastName,
                )

                VerticalSpacer(1.dp)
            }
        }

        SectionSpacer()

        // signature section
        Modifier.padding(horizontal = contentPadding()).let {
            // Clip comes before background, so the surface colour is cut to the 4.dp corners; this
            // box uses a fixed 4.dp radius rather than cardCornerRadius.
            it
                .clip(RoundedCornerShape(4.dp))
                .background(MaterialTheme.colors.surface)
                .let {
                    // The Box stacks the image and the divider in the same area; its height comes
                    // from a dimension resource, so the signature area has a fixed size at any
                    // width.
                    Box(
                        modifier =
                        it
                            .height(dimensionResource(R.dimen.view_signature_box_height))
                            .fillMaxWidth(),
                    ) {
                        // state.signature is passed straight to Coil as request data; Scale.FIT
                        // scales the whole signature to fit within the box instead of cropping it.
                        ImageRequest.Builder(LocalContext.current).data(state.signature).scale(Scale.FIT).build().let {
                            // The 40.dp bottom padding matches the divider's bottom padding, so
                            // the signature image ends exactly at the drawn line; the tint redraws
                            // the strokes in onSurface, keeping them visible in both light and
                            // dark themes.
                            AsyncImage(
                                model = it,
                                contentDescription = stringResource(R.string.digital_invoice_signature_check_in_title),
                                modifier =
                                Modifier
                                    .padding(bottom = 40.dp)
                                    .fillMaxSize(),
                                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface),
                            )
                        }

                        Divider(
                            modifier =
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(
                                    start = contentPadding(),
                                    end = contentPadding(),
                                    bottom = 40.dp,
                                ),
                            color = MaterialTheme.colors.onSurface,
                        )
                    }
                }
        }

        // check-in info section
        MaterialTheme.typography.infoStyle().let {
            // The arguments fill the resource's placeholders in this order: staff name, facility
            // display name, formatted shift start date, so any change to their order must match
            // the string.
            Text(
                text =
                stringResource(
                    R.string.digital_invoice_signature_check_in_info,
                    state.staffName,
                    shift.displayFacilityName,
                    UiDateFormatterUtil.formatDate(shift.startDateTime),
                ),
                modifier =
                Modifier.padding(
                    start = screenEdgePadding(),
                    end = screenEdgePadding(),
                    top = screenEdgePadding(),
                    bottom = sectionPadding(),
                ),
                color = MaterialTheme.colors.onSurface,
                style = it,
            )
        }
    }

    // scrolls to the end once requested, then clears the request
    if (scrollToBottom) {
        LaunchedEffect(key1 = null) {
            scrollState.animateScrollTo(scrollState.maxValue)
            scrollToBottom = false
        }
    }
}

@DayAndNightPreview
@Composable
fun DigitalInvoiceViewSignatureScreenPreview() {
    AppTheme {
        // Renders a default SignatureState together with MOCK_SHIFT; the DayAndNightPreview
        // annotation shows the screen in both themes.
        DigitalInvoiceViewSignatureScreen(state = DigitalInvoiceContract.SignatureState(), shift = MOCK_SHIFT)
    }
}
