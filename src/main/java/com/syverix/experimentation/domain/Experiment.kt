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

/**
 * An experiment as it is named in the experimentation back-end. [enrolledVariants] are the
 * variants that count as taking part (see [isExperimentEnrolled]).
 */
data class Experiment(
    val name: String,
    val enrolledVariants: Set<Variant>,
) {
    enum class Variant {
        VARIANT_BASELINE,
        VARIANT_1,
        VARIANT_2,
        VARIANT_3,
        VARIANT_4,
    }
}
