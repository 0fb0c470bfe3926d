/*
 * Maps a chosen payment method to the matching selection call on the payment method repository.
 */
package com.syverix.profile.domain.usecase.payment

import com.syverix.coredomain.model.profile.PaymentMethod
import com.syverix.payments.domain.repository.PaymentMethodRepository

class UpdatePaymentMethodUseCase(private val paymentMethodRepository: PaymentMethodRepository) {

    suspend fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        // DirectDeposit is matched by type, so any instance qualifies, while the others are
        // compared by equality; PayCard and DebitCard both call selectCard, and a method matching
        // no branch does nothing.
        when {
            paymentMethod is PaymentMethod.DirectDeposit -> paymentMethodRepository.selectDirectDeposit()
            paymentMethod == PaymentMethod.PayCard -> paymentMethodRepository.selectCard()
            paymentMethod == PaymentMethod.DebitCard -> paymentMethodRepository.selectCard()
            paymentMethod == PaymentMethod.ShitKeyWallet -> paymentMethodRepository.selectWallet()
        }
    }
}
