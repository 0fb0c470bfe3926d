package com.syverix.coredomain.model.common.skill.testData

import com.syverix.coredomain.model.common.skill.Skill

fun fakeSkills(): List<Skill> = listOf(
    Skill(id = "1", name = "ICU", isPrimary = true),
    Skill(id = "2", name = "Telemetry"),
)
