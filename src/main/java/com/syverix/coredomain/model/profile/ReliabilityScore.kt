package com.syverix.coredomain.model.profile

/**
 * The provider's reliability score with the rating text and colour name the backend gives it.
 */
data class ReliabilityScore(
    val score: Int,
    val title: String,
    val message: String,
    val color: String,
)
