/*
 * Domain specialty with string ids; SpecialtyMapper fills a missing localized id with the plain
 * id.
 */
package com.syverix.coredomain.model.common

import java.io.Serializable

data class Specialty(
    val id: String,
    val localizedSpecialtyId: String,
    val abbreviation: String,
    val isActive: Boolean,
    val displayName: String,
) : Serializable
