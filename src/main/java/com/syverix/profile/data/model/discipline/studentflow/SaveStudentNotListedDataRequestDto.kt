/*
 * It has the same fields and keys as DisciplineNotListedHealthcareProfessionalRequest but is
 * posted to the student endpoint.
 */
package com.syverix.profile.data.model.discipline.studentflow

import com.google.gson.annotations.SerializedName

data class SaveStudentNotListedDataRequestDto(
    @SerializedName("discipline")
    val discipline: String,

    @SerializedName("state_id")
    val stateId: Long,

    @SerializedName("email")
    val email: String,
)
