/*
 * Feeds sample states of the payment method selection screen into Compose previews, which render
 * once for each value in the sequence.
 */
package com.syverix.payments.selection.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.payments.selection.PaymentMethodSelectionContract
import com.syverix.payments.selection.model.testdata.extraSampleBranchPaymentMethodUiModel
import com.syverix.payments.selection.model.testdata.otherSampleBranchPaymentMethodUiModel
import com.syverix.payments.selection.model.testdata.sampleBranchPaymentMethodUiModel

/**
 * Keeps this preview-only class out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
class PreviewStateProvider : PreviewParameterProvider<PaymentMethodSelectionContract.State> {
    /**
     * Three cases: a loaded list of two methods, a loaded list of three with the extra sample
     * first, and the loading error state.
     */
    override val values = sequenceOf(
        PaymentMethodSelectionContract.State.Loaded(
            listOf(sampleBranchPaymentMethodUiModel(), otherSampleBranchPaymentMethodUiModel())
        ),
        PaymentMethodSelectionContract.State.Loaded(
            listOf(
                extraSampleBranchPaymentMethodUiModel(),
                sampleBranchPaymentMethodUiModel(),
                otherSampleBranchPaymentMethodUiModel()
            )
        ),
        PaymentMethodSelectionContract.State.LoadingError
    )
}
