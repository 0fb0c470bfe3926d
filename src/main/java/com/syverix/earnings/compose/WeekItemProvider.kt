/*
 * Supplies one sample WeekItem for Compose previews and is excluded from the coverage report by
 * its annotation.
 */
package com.syverix.earnings.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.earnings.items.WeekItem
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal class WeekItemProvider : PreviewParameterProvider<WeekItem> {
    /**
     * The date range is split so that dateRangeFrom ends in " - " and joins directly onto
     * dateRangeTo, and pending earnings carry a leading "+".
     */
    override val values: Sequence<WeekItem>
        get() =
            sequenceOf(
                WeekItem(
                    weekOf = "2021-09-05",
                    month = 9,
                    dateRangeFrom = "SEP 05, 2021 - ",
                    dateRangeTo = "SEP 11, 2021",
                    shiftCount = "9",
                    paidEarningsFormatted = "$1,023.23",
                    pendingEarningsFormatted = "+$196.54",
                ),
            )
}
