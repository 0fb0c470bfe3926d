/*
 * Gives Compose previews two submitted-screen data sets to render.
 */
package com.syverix.invoicing.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
private class DigitalInvoiceSubmittedScreenPreviewParameterProvider :
    PreviewParameterProvider<DigitalInvoiceSubmittedScreenData> {

    /**
     * Each read builds a new two-item sequence that differs only in the instant-pay info flag, so
     * the previews show both cases.
     */
    override val values: Sequence<DigitalInvoiceSubmittedScreenData>
        get() = listOf(
            createDigitalInvoiceSubmittedScreenData(displaySignatureInvoiceInstantPayInfo = true),
            createDigitalInvoiceSubmittedScreenData(displaySignatureInvoiceInstantPayInfo = false),
        ).asSequence()
}
