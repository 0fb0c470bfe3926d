package com.syverix.experimentation.domain

const val ENROLLED_EXPERIMENTS_KEY = "EnrolledExperiments"
const val PARTICIPATED_EXPERIMENTS_KEY = "ParticipatedExperiments"

/**
 * True only when the current variant is one of the experiment's enrolled variants; baseline counts
 * only if listed there.
 */
fun Experimentation.isExperimentEnrolled(experiment: Experiment): Boolean {
    return getVariant(experiment) in experiment.enrolledVariants
}
