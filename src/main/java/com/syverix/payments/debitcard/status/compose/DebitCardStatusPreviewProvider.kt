/*
 * Feeds Compose previews of the debit card status screen with five states. Each state pairs a
 * status with its matching UI model over the same form test data. The screen reads only hasError
 * and the UI model, so these entries cover the error view and four status layouts.
 */
package com.syverix.payments.debitcard.status.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.payments.debitcard.status.DebitCardStatusContract
import com.syverix.payments.debitcard.status.model.DebitCardStatusUiModel
import com.syverix.payments.domain.model.BranchPaymentMethod
import com.syverix.payments.domain.model.testdata.debitCardFormTestData

@ExcludeFromJacocoGeneratedReport
internal class DebitCardStatusPreviewProvider : PreviewParameterProvider<DebitCardStatusContract.State> {
    /**
     * Only the second entry sets hasError, and it shares IN_REVIEW with the first entry. This lets
     * the error view be compared with the normal review layout for the same status. No entry pairs
     * a status with another status's UI model.
     */
    override val values: Sequence<DebitCardStatusContract.State> =
        sequenceOf(
            DebitCardStatusContract.State(
                status = BranchPaymentMethod.DebitCard.Status.IN_REVIEW,
                uiModel = DebitCardStatusUiModel.REVIEW,
                debitCardForm = debitCardFormTestData(),
                hasError = false,
            ),
            DebitCardStatusContract.State(
                status = BranchPaymentMethod.DebitCard.Status.IN_REVIEW,
                uiModel = DebitCardStatusUiModel.REVIEW,
                debitCardForm = debitCardFormTestData(),
                hasError = true,
            ),
            DebitCardStatusContract.State(
                status = BranchPaymentMethod.DebitCard.Status.SUCCESS,
                uiModel = DebitCardStatusUiModel.SUCCESS,
                debitCardForm = debitCardFormTestData(),
                hasError = false,
            ),
            DebitCardStatusContract.State(
                status = BranchPaymentMethod.DebitCard.Status.ACTION_REQUIRED,
                uiModel = DebitCardStatusUiModel.ACTION_REQUIRED,
                debitCardForm = debitCardFormTestData(),
                hasError = false,
            ),
            DebitCardStatusContract.State(
                status = BranchPaymentMethod.DebitCard.Status.TIMEOUT,
                uiModel = DebitCardStatusUiModel.TIMEOUT,
                debitCardForm = debitCardFormTestData(),
                hasError = false,
            ),
        )
}
