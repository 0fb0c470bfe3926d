/*
 * Holds the student flow form's screen state: picked discipline, search focus, graduation date,
 * chosen state, typed not-listed discipline, email and a processing flag. The defaults start the
 * form empty.
 */
package com.syverix.profile.registration.discipline.studentflow

import com.syverix.coredomain.model.common.State

internal data class CompositionState(
    val selectedDisciplineName: String = "",
    val searchDisciplineTextHasFocus: Boolean = false,
    val graduationDate: String = "",
    val selectedState: State? = null,
    val notListedDisciplineInputText: String = "",
    val email: String = "",
    val dataIsProcessing: Boolean = false
)
