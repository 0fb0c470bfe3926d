/*
 * Picks the string resource for a safety-fee link label from a credential type and the account's
 * safety fee experiment variant. It returns null when no link text applies.
 */
package com.syverix.credentialing.requirementcheck.mapper

import androidx.annotation.StringRes
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType.BACKGROUND_CHECK
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType.DRUG_SCREEN
import com.syverix.coredomain.model.profile.AccountExperiments
import com.syverix.coredomain.model.profile.AccountExperiments.PlatformSafetyFeeVariant.BASELINE
import com.syverix.coredomain.model.profile.AccountExperiments.PlatformSafetyFeeVariant.VARIANT_1
import com.syverix.coredomain.model.profile.AccountExperiments.PlatformSafetyFeeVariant.VARIANT_2
import com.syverix.credentialing.R

class PlatformSafetyFeeTextMapper {

    @StringRes
    fun getLinkTextResId(
        credentialType: RequirementCheckCredentialType,
        platformSafetyFeeVariant: AccountExperiments.PlatformSafetyFeeVariant
    ): Int? {
        // Only drug screens and background checks get link text. Every other credential type
        // returns null before the variant is checked.
        if (credentialType !in setOf(
                DRUG_SCREEN, BACKGROUND_CHECK
            )
        ) return null

        // This `when` has no else branch, so it must cover every variant. Adding a variant needs a
        // branch here.
        return when (platformSafetyFeeVariant) {
            BASELINE -> R.string.safety_fee_introduction_description_link_baseline
            VARIANT_1 -> R.string.safety_fee_introduction_description_link_variant
            // VARIANT_2 gives no link text even for drug screens and background checks, so callers
            // must handle null here too.
            VARIANT_2 -> null
        }
    }
}
