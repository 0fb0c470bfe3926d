package com.syverix.coredomain.model.profile

/**
 * Experiment variants the backend assigned to the account.
 */
data class AccountExperiments(
    val platformSafetyFeeVariant: PlatformSafetyFeeVariant = PlatformSafetyFeeVariant.BASELINE,
) {
    /**
     * An account with no assigned variant gets BASELINE, the constructor default.
     */
    enum class PlatformSafetyFeeVariant {
        BASELINE,
        VARIANT_1,
        VARIANT_2,
    }
}
