/*
 * Holds a discipline's numeric id, name and abbreviation; as a data class, its equality compares
 * all three fields.
 */
package com.syverix.credentialing.domain.model.discipline

data class Discipline(
    val id: Long,
    val name: String,
    val abbreviation: String,
)
