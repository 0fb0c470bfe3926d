package com.syverix.coredomain.model.shift

import java.io.Serializable

/** What the clinician may do after a shift, e.g. take the basic survey. */
data class Eligibility(
    val eligibleForBasicSurvey: Boolean = false,
) : Serializable
