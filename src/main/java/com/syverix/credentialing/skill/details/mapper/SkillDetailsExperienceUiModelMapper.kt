/*
 * Turns a domain skill experience into its display model by joining the month-year start with
 * either the month-year end or the localized present label into one range string.
 */
package com.syverix.credentialing.skill.details.mapper

import com.syverix.coredomain.model.common.date.LocalDateRangeEnd
import com.syverix.coredomain.model.common.skill.SkillExperience
import com.syverix.credentialing.R
import com.syverix.credentialing.skill.details.model.SkillDetailsExperienceUiModel
import com.syverix.foundation.strings.StringsResource
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil

class SkillDetailsExperienceUiModelMapper(
    private val stringsResource: StringsResource,
) {
    fun toUiModel(
        skillExperience: SkillExperience,
    ): SkillDetailsExperienceUiModel {
        val startDate = UiDateFormatterUtil.formatMonthYear(skillExperience.dateRange.start)
        // A fixed end date is formatted the same way as the start, while Present uses the string
        // resource, so an open range reads like "Dec 2022 – Present".
        val endDate = when (val endDate = skillExperience.dateRange.end) {
            is LocalDateRangeEnd.Date -> UiDateFormatterUtil.formatMonthYear(endDate.date)
            LocalDateRangeEnd.Present -> stringsResource.getString(R.string.present)
        }
        return SkillDetailsExperienceUiModel(
            id = skillExperience.id,
            displayedDateRange = "$startDate – $endDate",
        )
    }
}
