package com.syverix.coredata.model.account

import com.google.gson.annotations.SerializedName

/**
 * The occupational accident insurance (OAI) state of the account. [thirdParty] is null while no
 * policy applies, true for the user's own policy with the product and false for a third-party one.
 */
data class OAIDto(
    @SerializedName("third_party") val thirdParty: Boolean? = null,
    @SerializedName("policy_number") val policyNumber: String? = null,
    @SerializedName("validated_on") val validatedOn: String? = null,
    @SerializedName("verified_on") val verifiedOn: String? = null,
    @SerializedName("election_date") val electionDate: String? = null,
    @SerializedName("election_period_end") val electionPeriodEnd: String? = null,
    @SerializedName("has_elected") val hasElected: Boolean? = null,
)
