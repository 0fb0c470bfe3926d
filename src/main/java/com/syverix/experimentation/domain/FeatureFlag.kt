package com.syverix.experimentation.domain

/**
 * Feature flags, looked up in the experimentation back-end by their [name].
 */
enum class FeatureFlag {
    /**
     * The constant's name is the lookup key, so renaming a constant changes which flag is read.
     */
    SKILLS_YEARS_OF_EXPERIENCE,
    TOTAL_APPROX_EARNINGS,
}
