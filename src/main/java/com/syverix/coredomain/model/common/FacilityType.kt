/*
 * Serializable facility type with an id, a name and a color string.
 */
package com.syverix.coredomain.model.common

import java.io.Serializable

data class FacilityType(
    val id: Long,
    val name: String,
    val color: String,
) : Serializable
