package com.syverix.earnings.data.api

import com.syverix.earnings.data.model.EarningsDataDto
import com.syverix.earnings.data.model.EarningsSummaryDataDto
import com.syverix.earnings.data.model.FeesAndDeductionsInfoDataDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Earnings of the signed-in provider: the year/month/week summary, one week's earnings per shift
 * and the fees-and-deductions explanation.
 */
interface EarningsApi {

    /**
     * The years, each with its months and weeks. Amounts arrive as decimal text, which
     * EarningsMapper turns into dollars.
     */
    @GET("/payments/api/v1/account/earnings/summary")
    suspend fun getEarningsSummary(): EarningsSummaryDataDto

    /**
     * start_date is the first day (yyyy-MM-dd) of the week whose shifts are returned.
     */
    @GET("/payments/api/v1/account/earnings")
    suspend fun getEarnings(
        @Query("start_date") startDate: String,
    ): EarningsDataDto

    /**
     * The explanation text; the repository passes content through unchanged.
     */
    @GET("/payments/api/v1/earnings/fees_and_deductions_info")
    suspend fun getFeesAndDeductionsInfo(): FeesAndDeductionsInfoDataDto
}
