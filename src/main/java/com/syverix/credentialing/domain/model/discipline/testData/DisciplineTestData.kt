/*
 * Supplies fixed Discipline fixtures: a list of five that reuses the caregiver entry, plus that
 * entry on its own, so tests can match one discipline against the list.
 */
package com.syverix.credentialing.domain.model.discipline.testData

import com.syverix.credentialing.domain.model.discipline.Discipline

/**
 * The ids run from 33 to 37 in order, and the caregiver comes first through caregiverDiscipline(),
 * so both functions yield equal values.
 */
fun disciplines(): List<Discipline> = listOf(
    caregiverDiscipline(),
    Discipline(
        id = 34L,
        name = "CBRF Aide",
        abbreviation = "CBRF"
    ),
    Discipline(
        id = 35L,
        name = "Certified Nursing Aide",
        abbreviation = "CNA"
    ),
    Discipline(
        id = 36L,
        name = "Certified Medication Aide",
        abbreviation = "CMA"
    ),
    Discipline(
        id = 37L,
        name = "Physical Therapist",
        abbreviation = "PT"
    ),
)

fun caregiverDiscipline(): Discipline =
    Discipline(
        id = 33L,
        name = "Caregiver",
        abbreviation = "CR"
    )
