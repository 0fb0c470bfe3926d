package com.syverix.earnings.domain.usecase

import com.syverix.earnings.domain.repository.EarningsRepository

/**
 * Returns the text that explains the fees and deductions taken from earnings.
 */
class GetFeesAndDeductionsInfoUseCase(
    private val earningsRepository: EarningsRepository,
) {
    /**
     * Passes the repository's text through; errors reach the caller unchanged.
     */
    suspend fun execute(): String = earningsRepository.getFeesAndDeductionsInfo()
}
