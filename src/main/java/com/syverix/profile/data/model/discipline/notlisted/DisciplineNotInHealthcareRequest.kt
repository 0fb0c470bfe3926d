package com.syverix.profile.data.model.discipline.notlisted

import com.google.gson.annotations.SerializedName

/**
 * Only the email is sent: no discipline or state applies to someone outside healthcare.
 */
data class DisciplineNotInHealthcareRequest(
    @SerializedName("email")
    val email: String
)
