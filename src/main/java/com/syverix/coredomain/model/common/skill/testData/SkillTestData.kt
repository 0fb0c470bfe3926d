package com.syverix.coredomain.model.common.skill.testData

import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.model.common.skill.SkillDetails
import com.syverix.coredomain.model.common.skill.SkillExperience
import com.syverix.coredomain.model.common.date.LocalDateRange
import com.syverix.coredomain.model.common.date.LocalDateRangeEnd
import java.time.LocalDate

/**
 * The first skill is primary; the second keeps the defaults: not primary, active, no summary. Id
 * "1" is also the default id of skillTestData and skillDetails.
 */
fun fakeSkills(): List<Skill> = listOf(
    Skill(id = "1", name = "ICU", isPrimary = true),
    Skill(id = "2", name = "Telemetry"),
)

/** A sample skill for previews and tests; callers copy it with the fields they need. */
fun skillTestData(
    id: String = "1",
    name: String = "Registered Nurse",
    isPrimary: Boolean = false,
    isActive: Boolean = true,
) = Skill(id = id, name = name, isPrimary = isPrimary, isActive = isActive)

/** Sample skill details with one experience, for previews. */
fun skillDetails(
    id: String = "1",
    name: String = "ICU",
    isPrimarySkill: Boolean = false,
) = SkillDetails(
    id = id,
    name = name,
    isPrimarySkill = isPrimarySkill,
    experiences = listOf(
        SkillExperience("11", LocalDateRange(LocalDate.of(2020, 1, 1), LocalDateRangeEnd.Present))
    ),
)

/** The sample skill of the shift previews. */
fun createTestSkill(): Skill = skillTestData()
