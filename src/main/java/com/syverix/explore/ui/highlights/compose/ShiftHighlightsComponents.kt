/*
 * Compose pieces of the highlights sheet: thin wrappers for text and icon buttons, the loading
 * toolbar and body, the day header with its date texts, and the shift card. The loading parts
 * animate with a Shimmer the caller passes in. The two date extensions feed DayHeader. When a date
 * can't be parsed, the raw text becomes the day and the date is empty, so the header shows a
 * single text. The shift card reports itself as viewed when it enters composition and leaves
 * clicks, favourite taps and view events to its callbacks.
 */
package com.syverix.explore.ui.highlights.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.shift.DatedShiftCollection
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coreui.data.model.shift.ShiftExtensions
import com.syverix.explore.R
import com.syverix.explore.ui.analytics.ExploreShiftsViewedSourceName
import com.syverix.explore.ui.explore.compose.ExploreShiftsLoading
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.smallPadding
import com.syverix.uiToolkit.theme.bodyStyle
import com.syverix.uiToolkit.theme.shimmerBackground
import com.syverix.uiToolkit.theme.shimmerBaseColor
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skSubtitleBold
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.shimmer
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Text fixed to the theme's bodyStyle; only text, modifier and alignment can vary.
 */
@Composable
internal fun SkText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, textAlign = textAlign, style = MaterialTheme.typography.bodyStyle)

/**
 * A contentDescription of null leaves the icon unlabelled for accessibility services.
 */
@Composable
internal fun SkIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) = IconButton(onClick = onClick, modifier = modifier) {
    Icon(imageVector = icon, contentDescription = contentDescription)
}

/**
 * Back arrow that mirrors in right-to-left layouts; it carries no content description.
 */
@Composable
internal fun BackButton(onClick: () -> Unit) = SkIconButton(icon = Icons.AutoMirrored.Filled.ArrowBack, onClick = onClick)

/**
 * Builds the close content for onClose and runs it in this RowScope, so it can sit inside a
 * toolbar's actions lambda.
 */
@Composable
internal fun RowScope.closeToolbarContent(onClose: () -> Unit) = CloseToolbarContent(onClose)(this)

/** The loading sheet's flat top bar, a shimmering bar in place of its title. */
@Composable
internal fun ShiftsToolbar(
    navigationIcon: (@Composable () -> Unit)?,
    actions: @Composable RowScope.() -> Unit,
    shimmer: Shimmer,
) = TopAppBar(
    backgroundColor = MaterialTheme.colors.background,
    elevation = 0.dp,
    navigationIcon = navigationIcon,
    actions = actions,
    title = {
        Spacer(
            Modifier
                .size(160.dp, defaultPadding())
                .background(MaterialTheme.colors.shimmerBaseColor)
                .shimmer(shimmer)
        )
    },
)

/** The loading sheet's body: a shimmering sub title bar, a divider and the shift placeholders. */
@Composable
internal fun LoadingContent(shimmer: Shimmer) {
    Column(modifier = Modifier.padding(top = defaultPadding())) {
        // A bar 184 dp wide and one default padding high stands in for the sub title and shimmers
        // with the passed Shimmer.
        Spacer(
            modifier = Modifier
                .padding(defaultPadding())
                .size(width = 184.dp, height = defaultPadding())
                .background(color = MaterialTheme.colors.shimmerBackground)
                .shimmer(shimmer)
        )
        RowItemDivider()
        // Applies its own shimmer modifier rather than the Shimmer passed here, so the
        // placeholders animate separately.
        ExploreShiftsLoading()
    }
}

/**
 * Locale.US keeps day and month names in English on any device. For example, 2024-02-05 formats to
 * "Monday" and, with the single d, to "Feb 5".
 */
private val WEEK_DAY = DateTimeFormatter.ofPattern("EEEE", Locale.US)
private val DAY_DATE = DateTimeFormatter.ofPattern("MMM d", Locale.US)

/** "Tuesday" for the collection's day; its raw date text when that is not a date. */
internal fun DatedShiftCollection.getFormattedWeekDay(): String =
    UiDateFormatterUtil.parseLocalDate(dateString)?.format(WEEK_DAY) ?: dateString

/** "Feb 20" for the collection's day; empty when its date text is not a date. */
internal fun DatedShiftCollection.getFormattedDayDate(): String =
    UiDateFormatterUtil.parseLocalDate(dateString)?.format(DAY_DATE).orEmpty()

/**
 * Shows the day name in bold with the date after it in a lighter colour, over the theme's
 * background colour.
 */
@Composable
internal fun DayHeader(daySkText: String, dateSkText: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = defaultPadding(), vertical = smallPadding())
            .testTag("highlights_day_header"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = daySkText, style = MaterialTheme.typography.skSubtitleBold, color = MaterialTheme.colors.onSurface)
        // An empty date, which getFormattedDayDate gives for an unparseable date, skips the second
        // text and its spacing.
        if (dateSkText.isNotEmpty()) {
            Text(
                text = dateSkText,
                modifier = Modifier.padding(start = smallPadding()),
                style = MaterialTheme.typography.skSubtitle,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            )
        }
    }
}

/**
 * One highlighted shift: its time, facility and specialty, the estimated total pay when the viewer
 * may see it, and a favourite mark on favourite facilities. Reports the shift as viewed once shown.
 */
@Composable
internal fun ShiftCardWithDivider(
    shift: Shift,
    index: Int,
    isFavoritedByMe: Boolean,
    shouldInverseColors: Boolean,
    shouldUseDarkerCoefficient: Boolean,
    isHighlightsShift: Boolean,
    isTotalApproxEarningsEnabledForViewer: Boolean,
    isLastItem: Boolean,
    lazyListState: LazyListState,
    onShiftClick: (Shift) -> Unit,
    onShiftViewed: (Shift, Int, Boolean, ExploreShiftsViewedSourceName) -> Unit,
    onFavoriteIndicatorClick: (Boolean, Facility) -> Unit,
    showBottomSpacer: Boolean,
) {
    val colors = MaterialTheme.colors
    // Alpha of the specialty and pay lines; the darker coefficient raises it from 0.6 to 0.74.
    val secondaryAlpha = if (shouldUseDarkerCoefficient) 0.74f else 0.6f
    // Keyed on the shift id and list state, so the view is reported when the card enters
    // composition and again when either key changes. It is also reported again if the card leaves
    // composition and comes back, for example after scrolling away in a lazy list. Index and
    // favourite flag are taken as they were at launch.
    LaunchedEffect(shift.id, lazyListState) {
        onShiftViewed(shift, index, isFavoritedByMe, ExploreShiftsViewedSourceName.SHIFT_HIGHLIGHTS)
    }
    // The whole card is clickable, and the test tag's prefix tells highlighted shifts from regular
    // ones.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (shouldInverseColors) colors.background else colors.surface)
            .clickable { onShiftClick(shift) }
            .testTag(if (isHighlightsShift) "highlighted_shift_${shift.id}" else "shift_${shift.id}")
    ) {
        Row(
            modifier = Modifier.padding(PaddingValues(start = defaultPadding(), end = smallPadding(), top = defaultPadding())),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 lets the time take the row's free space and pushes the favourite icon to
            // the end.
            Text(
                text = ShiftExtensions.getFormattedShiftTimeImmediate(shift),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.skSubtitleBold,
                color = colors.onSurface,
            )
            // The heart shows only on favourite facilities. Tapping it passes false with the
            // shift's facility, and the facility name labels it for accessibility.
            if (isFavoritedByMe) {
                SkIconButton(
                    icon = Icons.Filled.Favorite,
                    onClick = { onFavoriteIndicatorClick(false, shift.facility) },
                    contentDescription = shift.facility.name,
                )
            }
        }
        Text(
            text = shift.facility.name,
            modifier = Modifier.padding(horizontal = defaultPadding()),
            style = MaterialTheme.typography.skSubtitle,
            color = colors.onSurface,
        )
        // The specialty line appears only when the shift has one.
        shift.specialty?.let {
            Text(
                text = it.displayName,
                modifier = Modifier.padding(horizontal = defaultPadding()),
                style = MaterialTheme.typography.bodyStyle,
                color = colors.onSurface.copy(alpha = secondaryAlpha),
            )
        }
        // Total pay is formatted as US dollars, so 1234.5 becomes "$1,234.50", and then placed
        // into the string resource.
        if (isTotalApproxEarningsEnabledForViewer) {
            Text(
                text = stringResource(R.string.shift_total_approx_earnings, NumberFormat.getCurrencyInstance(Locale.US).format(shift.totalPay)),
                modifier = Modifier.padding(horizontal = defaultPadding()),
                style = MaterialTheme.typography.bodyStyle,
                color = colors.onSurface.copy(alpha = secondaryAlpha),
            )
        }
        Spacer(modifier = Modifier.height(defaultPadding()))
        // The last card has no divider; showBottomSpacer adds another default padding below
        // everything.
        if (!isLastItem) RowItemDivider()
        if (showBottomSpacer) Spacer(modifier = Modifier.height(defaultPadding()))
    }
}
