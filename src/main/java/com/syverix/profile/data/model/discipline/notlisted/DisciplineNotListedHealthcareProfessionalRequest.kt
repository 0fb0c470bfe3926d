/*
 * A Gson request that names an unlisted discipline as free text, with the state id and email under
 * snake_case keys.
 */
package com.syverix.profile.data.model.discipline.notlisted

import com.google.gson.annotations.SerializedName

data class DisciplineNotListedHealthcareProfessionalRequest(
    @SerializedName("discipline")
    val discipline: String,

    @SerializedName("state_id")
    val stateId: Long,

    @SerializedName("email")
    val email: String
)
