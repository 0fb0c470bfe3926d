/*
 * Stores each edited graduation date and revalidates it against the loaded state's current date,
 * publishing the result to a separate state.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState
import com.syverix.profile.registration.discipline.util.ValidationResult
import com.syverix.profile.registration.discipline.util.validateDateInput

internal class GraduationDateChangeHandler(
    private val state: DisciplineStudentFlowContract.State.Loaded,
    private val graduationDateDelegate: MutableState<String>,
    private val dateValidationResultDelegate: MutableState<ValidationResult>
) : (String) -> Unit {

    override fun invoke(date: String) {
        // The raw input is stored before validation and whatever its outcome, so invalid text is
        // kept while its result is recorded.
        setGraduationDateState(graduationDateDelegate, date)
        val dateValidationResult = date.validateDateInput(state.currentDate)
        setDateValidationState(dateValidationResultDelegate, dateValidationResult)
    }
}
