package com.syverix.coredomain.model.common.testData

import com.syverix.coredomain.model.common.State

/** Preview data: a few US states. */
fun states(): List<State> = listOf(
    State(id = "5", abbreviation = "CA", isActive = true, name = "California"),
    State(id = "33", abbreviation = "NY", isActive = true, name = "New York"),
    State(id = "44", abbreviation = "TX", isActive = true, name = "Texas"),
)
