package com.syverix.coredomain.model.common

import java.io.Serializable

/**
 * A US state (jurisdiction); [abbreviation] is its postal code, e.g. "TX".
 */
data class State(
    val id: String,
    val abbreviation: String,
    val isActive: Boolean,
    val name: String,
) : Serializable
