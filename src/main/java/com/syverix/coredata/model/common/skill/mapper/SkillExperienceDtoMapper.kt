/*
 * Converts one experience period into a SkillExperience whose LocalDateRange is parsed from the
 * backend's date strings.
 */
package com.syverix.coredata.model.common.skill.mapper

import com.syverix.coredata.model.common.skill.SkillExperienceDto
import com.syverix.coredata.util.DataDateFormatterUtil
import com.syverix.coredomain.model.common.date.LocalDateRange
import com.syverix.coredomain.model.common.date.LocalDateRangeEnd
import com.syverix.coredomain.model.common.skill.SkillExperience

class SkillExperienceDtoMapper {
    /**
     * A null end date becomes Present, so start "2020-01-15" with no end gives 2020-01-15 to
     * Present. Only the first ten characters are parsed, so "2020-01-15T08:00:00" also reads as
     * 2020-01-15.
     */
    fun toSkillExperience(skillExperienceDto: SkillExperienceDto): SkillExperience = SkillExperience(
        id = skillExperienceDto.id.toString(),
        dateRange = LocalDateRange(
            start = DataDateFormatterUtil.parseLocalDate(skillExperienceDto.startDate),
            end = skillExperienceDto.endDate
                ?.let { LocalDateRangeEnd.Date(DataDateFormatterUtil.parseLocalDate(it)) }
                ?: LocalDateRangeEnd.Present,
        ),
    )
}
