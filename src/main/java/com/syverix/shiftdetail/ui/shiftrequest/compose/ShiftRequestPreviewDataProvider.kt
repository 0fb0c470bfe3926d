/*
 * Enumerates all eight on/off combinations of the three preview flags, so each shift request
 * preview variant renders once.
 */
package com.syverix.shiftdetail.ui.shiftrequest.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal class ShiftRequestPreviewDataProvider : PreviewParameterProvider<ShiftRequestPreviewData> {
    override val values: Sequence<ShiftRequestPreviewData>
        get() = sequenceOf(
            ShiftRequestPreviewData(false, false, false),
            ShiftRequestPreviewData(false, false, true),
            ShiftRequestPreviewData(false, true, false),
            ShiftRequestPreviewData(false, true, true),

            ShiftRequestPreviewData(true, false, false),
            ShiftRequestPreviewData(true, false, true),
            ShiftRequestPreviewData(true, true, false),
            ShiftRequestPreviewData(true, true, true),
        )
}
