/*
 * Renders a collapsible estimated fees row: a header with the total and a chevron and, when
 * expanded, one line per fee. The expanded flag is a MutableState that the caller owns, so the
 * caller picks its start value and keeps it across recompositions, and a tap anywhere on the row
 * flips it. The total and each fee amount are shown with a leading minus sign. A preview shows the
 * row expanded with sample fees.
 */
package com.syverix.invoicing.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.coreui.util.formatAsCurrency
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.R
import com.syverix.invoicing.domain.model.DigitalInvoiceFee
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.modifier.smallPadding as verticalPadding
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.skBackground
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skTextPrimary
import com.syverix.uiToolkit.theme.skTextSecondary

/**
 * Reads and writes the caller's flag by delegation, and animateContentSize eases the height change
 * over 250 ms when the details appear or disappear.
 */
@Composable
fun DigitalInvoiceEstimatedFees(
    fee: Int,
    fees: List<DigitalInvoiceFee>?,
    isExpandedState: MutableState<Boolean>
) {
    var isExpanded by isExpandedState

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A tap flips the shared state, which recomposes both this row and the caller.
                isExpanded = !isExpanded
            }
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 250,
                    easing = LinearOutSlowInEasing
                )
            )
            .background(MaterialTheme.colors.skBackground)
            .padding(
                horizontal = horizontalPadding(),
                vertical = verticalPadding()
            )
    ) {
        Column {
            DigitalInvoiceFeesHeader(
                total = fee,
                isExpanded = isExpanded
            )
            // The details are composed only while the row is expanded.
            if (isExpanded) {
                DigitalInvoiceFeeDetails(
                    fees = fees
                )
            }
        }
    }
}

/**
 * The text column takes all width left over from the chevron through weight 1.
 */
@Composable
fun DigitalInvoiceFeesHeader(
    total: Int,
    isExpanded: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
        ) {
            Text(
                text = stringResource(R.string.estimated_fees),
                color = MaterialTheme.colors.skTextPrimary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.skBody
            )
            SmallVerticalSpacer()
            // The caption joins the prefix resource, a minus sign and the formatted total; with
            // total 235 it is the prefix followed by "-" and the formatted value of 235.
            Text(
                text = stringResource(R.string.total_prefix) + " -${total.formatAsCurrency()}",
                color = MaterialTheme.colors.skTextSecondary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.skCaption
            )
        }
        // Rotated 90 degrees when collapsed and 270 when expanded, so it turns half a turn on each
        // toggle.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = stringResource(R.string.estimated_fees),
            modifier = Modifier
                .wrapContentSize()
                .alpha(ContentAlpha.medium)
                .rotate(
                    if (isExpanded) 270f else 90f
                )
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * A null list draws nothing but the top spacer, and a fee with a null name gets an empty label.
 */
@Composable
fun DigitalInvoiceFeeDetails(
    fees: List<DigitalInvoiceFee>?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        MediumVerticalSpacer()
        fees?.forEach { fee ->
            DigitalInvoiceFeeItem(
                key = fee.name ?: "",
                value = "-${fee.amount.formatAsCurrency()}"
            )
        }
    }
}

/**
 * The label takes the remaining width with weight 1 and wraps to at most two lines, so a long name
 * such as the second sample leaves room for the amount at the end.
 */
@Composable
fun DigitalInvoiceFeeItem(
    key: String,
    value: String
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colors.skBackground)
            .padding(
                start = horizontalPadding(),
                top = 14.dp,
                bottom = 14.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = key,
            color = MaterialTheme.colors.skTextPrimary,
            textAlign = TextAlign.Start,
            maxLines = 2,
            style = MaterialTheme.typography.skBody
        )
        Text(
            text = value,
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.skBody
        )
    }
}

/**
 * The sample amounts 11, 214 and 10 add up to 235, which matches the total passed as fee.
 */
@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
fun DigitalInvoiceEstimatedFeesPreview() {
    AppTheme {
        DigitalInvoiceEstimatedFees(
            fee = 235,
            fees = getSampleFees(),
            isExpandedState = remember {
                mutableStateOf(true)
            }
        )
    }
}

/**
 * Sample data for the preview only; the second entry tests the two-line label.
 */
@ExcludeFromJacocoGeneratedReport
internal fun getSampleFees(): List<DigitalInvoiceFee> = listOf(
    DigitalInvoiceFee(
        name = "MedMal",
        amount = 11
    ),
    DigitalInvoiceFee(
        name = "Super Cool Fee with a ridiculously amazing long name here",
        amount = 214
    ),
    DigitalInvoiceFee(
        name = "Malpractice Insurance",
        amount = 10
    ),
)
