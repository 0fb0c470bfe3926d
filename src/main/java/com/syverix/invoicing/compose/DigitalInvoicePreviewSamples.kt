/*
 * Sample shift and submitted-screen data for previews, left out of the coverage report.
 */
package com.syverix.invoicing.compose

import com.syverix.coredomain.model.shift.testdata.shiftTestData
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal val MOCK_SHIFT = shiftTestData()

/**
 * Uses a test invoice and preview with ratings on and a no-op push; only the instant-pay flag
 * varies.
 */
@ExcludeFromJacocoGeneratedReport
internal fun createDigitalInvoiceSubmittedScreenData(displaySignatureInvoiceInstantPayInfo: Boolean) = DigitalInvoiceSubmittedScreenData(
    invoice = testInvoice(),
    invoicePreview = testInvoicePreview(),
    isProviderRatingsEnabledForFacility = true,
    displaySignatureInvoiceInstantPayInfo = displaySignatureInvoiceInstantPayInfo,
    push = {},
)
