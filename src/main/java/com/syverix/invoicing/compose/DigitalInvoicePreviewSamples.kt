package com.syverix.invoicing.compose

import com.syverix.coredomain.model.common.testData.paperFacility
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftStatus
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal val MOCK_SHIFT = Shift(
    id = "1234",
    clockInTime = "2022-06-01T11:00:00Z",
    clockOutTime = "2022-06-01T19:00:00Z",
    localClockInTime = "2022-06-01 06:00:00",
    localClockOutTime = "2022-06-01 14:00:00",
    facility = paperFacility(),
    status = ShiftStatus.AssignedDigitalInvoice(),
)

@ExcludeFromJacocoGeneratedReport
internal fun createDigitalInvoiceSubmittedScreenData(displaySignatureInvoiceInstantPayInfo: Boolean) = DigitalInvoiceSubmittedScreenData(
    invoice = testInvoice(),
    invoicePreview = testInvoicePreview(),
    isProviderRatingsEnabledForFacility = true,
    displaySignatureInvoiceInstantPayInfo = displaySignatureInvoiceInstantPayInfo,
    push = {},
)
