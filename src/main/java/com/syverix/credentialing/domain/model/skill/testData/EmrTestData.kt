/*
 * Builds fixed Emr samples for tests, and the list function reuses the single sample as its first
 * entry.
 */
package com.syverix.credentialing.domain.model.skill.testData

import com.syverix.credentialing.domain.model.skill.Emr

fun sampleEmr(): Emr {
    return Emr(
        id = 1,
        name = "Cerner"
    )
}

/**
 * The ids in this list are 1, 2 and 4.
 */
fun sampleEmrs(): List<Emr> {
    return listOf(
        sampleEmr(),
        Emr(
            id = 2,
            name = "CPSI"
        ),
        Emr(
            id = 4,
            name = "Epic"
        )
    )
}
