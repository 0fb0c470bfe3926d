package com.syverix.coredomain.model.common.skill.testData

import com.syverix.coredomain.model.common.skill.Skill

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
