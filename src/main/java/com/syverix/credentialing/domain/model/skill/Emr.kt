package com.syverix.credentialing.domain.model.skill

/**
 * An electronic medical record system the user has worked with.
 */
data class Emr(
    val id: Long,
    val name: String
)
