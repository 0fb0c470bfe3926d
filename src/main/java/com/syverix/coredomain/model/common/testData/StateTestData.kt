/*
 * Sample states and a specialty for previews and tests; fakeStates starts with testState, so
 * changing the California sample changes both.
 */
package com.syverix.coredomain.model.common.testData

import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State

fun testState(): State = State(id = "5", abbreviation = "CA", isActive = true, name = "California")

fun fakeStates(): List<State> = listOf(
    testState(),
    State(id = "33", abbreviation = "NY", isActive = true, name = "New York"),
)

/**
 * A registered-nurse specialty whose id and localized id are both "1".
 */
fun testSpecialty(): Specialty = Specialty(
    id = "1",
    localizedSpecialtyId = "1",
    abbreviation = "RN",
    isActive = true,
    displayName = "Registered Nurse",
)
