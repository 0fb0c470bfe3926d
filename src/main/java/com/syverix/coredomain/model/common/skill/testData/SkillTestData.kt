package com.syverix.coredomain.model.common.skill.testData

import com.syverix.coredomain.model.common.skill.Skill

/** A sample skill for previews and tests; callers copy it with the fields they need. */
fun skillTestData(
    id: String = "1",
    name: String = "Registered Nurse",
    isPrimary: Boolean = false,
    isActive: Boolean = true,
) = Skill(id = id, name = name, isPrimary = isPrimary, isActive = isActive)
