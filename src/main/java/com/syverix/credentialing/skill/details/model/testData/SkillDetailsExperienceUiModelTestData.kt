/*
 * Fixed sample display models whose range strings follow the same "start – end" shape the mapper
 * builds, including one open-ended range.
 */
package com.syverix.credentialing.skill.details.model.testData

import com.syverix.credentialing.skill.details.model.SkillDetailsExperienceUiModel

fun sampleExperience() = SkillDetailsExperienceUiModel(
    id = "2",
    displayedDateRange = "Dec 2022 – Present",
)

fun sampleExperiences() = listOf(
    sampleExperience(),
    SkillDetailsExperienceUiModel(
        id = "3",
        displayedDateRange = "Oct 2018 – Nov 2020",
    ),
    SkillDetailsExperienceUiModel(
        id = "6",
        displayedDateRange = "Sep 2015 – Aug 2016",
    ),
)
