package com.syverix.profile.domain.repository

interface ProfilePaymentRepository {
    /**
     * Makes the pay card the user's payment method.
     */
    suspend fun setPayCardPaymentMethod()

    /**
     * The password and SSN suffix only confirm the change to the backend.
     */
    suspend fun updateDirectDeposit(accountNumber: String, routingNumber: String, password: String, suffixSsn: String)
}
