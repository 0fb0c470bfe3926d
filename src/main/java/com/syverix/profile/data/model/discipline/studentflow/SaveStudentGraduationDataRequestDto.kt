/*
 * The student graduation POST body. graduationDate is serialized as an unchecked string, so any
 * date format must be applied before building it.
 */
package com.syverix.profile.data.model.discipline.studentflow

import com.google.gson.annotations.SerializedName

data class SaveStudentGraduationDataRequestDto(
    @SerializedName("discipline_id")
    val disciplineId: Long,

    @SerializedName("graduation_date")
    val graduationDate: String,

    @SerializedName("state_id")
    val stateId: Long,

    @SerializedName("email")
    val email: String,
)
