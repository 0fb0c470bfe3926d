package com.syverix.experimentation.domain

import java.util.Date

/**
 * Dates are mutable java.util.Date objects shared by reference through copies of this class.
 */
data class ParticipatedExperiment(
    val experimentId: Long, // Experiment ID
    val experimentName: String, // Experiment Name
    val variationId: Long, // Variation ID
    val variationName: String, // Variation Name
    val isFirstParticipation: Boolean, // check if it's a first time participation
    val testStartedDate: Date, // experiment test started date
    val testEnrolledDate: Date, // experiment test enrolled date
    val cycle: Int,
    val currentPhase: Int,
    val participationPhase: Int
)
