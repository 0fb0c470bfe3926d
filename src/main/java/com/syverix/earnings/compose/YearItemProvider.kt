/*
 * Supplies one sample YearItem for Compose previews and is excluded from the coverage report by
 * its annotation.
 */
package com.syverix.earnings.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.earnings.items.YearItem
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal class YearItemProvider : PreviewParameterProvider<YearItem> {
    /**
     * The arguments are positional: year, shift count, paid earnings, and pending earnings with a
     * leading "+", followed by null for the fifth parameter.
     */
    override val values: Sequence<YearItem>
        get() =
            sequenceOf(
                YearItem(
                    "2021",
                    "13",
                    "$2,453.14",
                    "+$926.13",
                    null,
                ),
            )
}
