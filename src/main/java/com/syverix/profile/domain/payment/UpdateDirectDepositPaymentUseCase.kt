package com.syverix.profile.domain.payment

import com.syverix.foundation.types.Secret
import com.syverix.profile.domain.repository.ProfilePaymentRepository

/**
 * Saves new direct-deposit details; the user's password and the last digits of the SSN confirm
 * the change. The password leaves its [Secret] wrapper only here, on its way to the repository.
 */
class UpdateDirectDepositPaymentUseCase(
    private val profilePaymentRepository: ProfilePaymentRepository,
) {
    /**
     * Nothing is checked here. Empty or malformed numbers reach the backend, and its refusal is
     * thrown to the caller.
     */
    suspend operator fun invoke(accountNumber: String, routingNumber: String, password: Secret, suffixSsn: String) {
        profilePaymentRepository.updateDirectDeposit(accountNumber, routingNumber, password.value, suffixSsn)
    }
}
