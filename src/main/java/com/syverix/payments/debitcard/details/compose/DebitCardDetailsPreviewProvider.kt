/*
 * Supplies three loaded debit card details states for Compose previews. All three are built on the
 * same branch payment method test data and differ only in the saving and save error flags.
 */
package com.syverix.payments.debitcard.details.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.payments.debitcard.details.DebitCardDetailsContract
import com.syverix.payments.domain.model.testdata.branchPaymentMethodTestData

@ExcludeFromJacocoGeneratedReport
internal class DebitCardDetailsPreviewProvider : PreviewParameterProvider<DebitCardDetailsContract.State> {
    /**
     * Previews appear in this order: plain loaded, then save error, then saving. Each flag is set
     * on its own and never both together.
     */
    override val values: Sequence<DebitCardDetailsContract.State> =
        sequenceOf(
            DebitCardDetailsContract.State.Loaded(
                branchPaymentMethod = branchPaymentMethodTestData(),
            ),
            DebitCardDetailsContract.State.Loaded(
                branchPaymentMethod = branchPaymentMethodTestData(),
                saveError = true,
            ),
            DebitCardDetailsContract.State.Loaded(
                branchPaymentMethod = branchPaymentMethodTestData(),
                saving = true,
            ),
        )
}
