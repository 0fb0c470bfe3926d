/*
 * Serves earnings data by calling EarningsApi and handing each response's data to EarningsMapper,
 * which turns it into domain models; the fees text is returned as the API gives it. Each method
 * makes one API call, and nothing here catches its failures, so exceptions reach the caller.
 */
package com.syverix.earnings.data.repository

import com.syverix.earnings.data.api.EarningsApi
import com.syverix.earnings.data.model.mapper.EarningsMapper
import com.syverix.earnings.domain.model.Earning
import com.syverix.earnings.domain.model.EarningYear
import com.syverix.earnings.domain.model.EarningsRequest
import com.syverix.earnings.domain.repository.EarningsRepository

class EarningsRepositoryImpl(
    private val earningsApi: EarningsApi,
    private val earningsMapper: EarningsMapper,
) : EarningsRepository {

    /**
     * Only the request's startDate is sent, and only the response's data field is mapped.
     */
    override suspend fun getEarnings(request: EarningsRequest): List<Earning> =
        earningsMapper.mapEarnings(earningsApi.getEarnings(request.startDate).data)

    override suspend fun getEarningYears(): List<EarningYear> =
        earningsMapper.mapYears(earningsApi.getEarningsSummary().data)

    override suspend fun getFeesAndDeductionsInfo(): String =
        earningsApi.getFeesAndDeductionsInfo().content
}
