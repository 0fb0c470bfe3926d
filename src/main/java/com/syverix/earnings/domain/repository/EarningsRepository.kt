/*
 * Contract for earnings data: one week's per-shift earnings, the yearly summaries with their
 * months and weeks, and the fees and deductions text.
 */
package com.syverix.earnings.domain.repository

import com.syverix.earnings.domain.model.Earning
import com.syverix.earnings.domain.model.EarningYear
import com.syverix.earnings.domain.model.EarningsRequest

interface EarningsRepository {
    suspend fun getEarnings(request: EarningsRequest): List<Earning>

    suspend fun getEarningYears(): List<EarningYear>

    suspend fun getFeesAndDeductionsInfo(): String
}
