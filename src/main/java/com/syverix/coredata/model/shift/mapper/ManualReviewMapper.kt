/*
 * Wraps the warning types in ManualReview; a missing list becomes empty, meaning no warning type
 * is listed.
 */
package com.syverix.coredata.model.shift.mapper

import com.syverix.coredata.model.shift.ManualReviewDto
import com.syverix.coredomain.model.common.ManualReview

class ManualReviewMapper {
    fun mapManualReview(manualReviewDto: ManualReviewDto): ManualReview =
        ManualReview(manualReviewDto.warningTypes.orEmpty())
}
