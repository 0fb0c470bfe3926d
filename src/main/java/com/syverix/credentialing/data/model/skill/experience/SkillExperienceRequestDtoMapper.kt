package com.syverix.credentialing.data.model.skill.experience

import com.syverix.coredata.model.common.skill.mapper.SkillExperienceDtoMapper
import com.syverix.coredomain.model.common.date.LocalDateRange
import com.syverix.coredomain.model.common.date.LocalDateRangeEnd
import java.time.format.DateTimeFormatter

/**
 * Writes a date range the way the server sends experiences back (read by
 * [SkillExperienceDtoMapper]): ISO dates, and no end date for a range that lasts to the present.
 */
class SkillExperienceRequestDtoMapper(
    private val skillExperienceDtoMapper: SkillExperienceDtoMapper
) {
    /**
     * ISO_LOCAL_DATE writes zero-padded yyyy-MM-dd; a Present end becomes null, the server's
     * open-ended form.
     */
    fun toRequestDto(dateRange: LocalDateRange): SkillExperienceRequestDto =
        SkillExperienceRequestDto(
            startDate = dateRange.start.format(DateTimeFormatter.ISO_LOCAL_DATE),
            endDate = when (val end = dateRange.end) {
                is LocalDateRangeEnd.Date -> end.date.format(DateTimeFormatter.ISO_LOCAL_DATE)
                // Null, not a string, marks a range that lasts to the present.
                LocalDateRangeEnd.Present -> null
            }
        )
}
