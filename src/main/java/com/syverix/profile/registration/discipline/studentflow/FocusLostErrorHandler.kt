package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class FocusLostErrorHandler(
    private val isSelectedDisciplineFlow: Boolean,
    private val isNotListedDisciplineFlow: Boolean,
    private val localFocusManager: FocusManager,
    private val isSearchInputDisciplineError: MutableState<Boolean>
) : () -> Unit {
    /**
     * Sets the search error only when neither the selected nor the not-listed flow is active.
     */
    override fun invoke() {
        // If neither flow is selected then an error must be displayed
        setBooleanState(isSearchInputDisciplineError, !isSelectedDisciplineFlow && !isNotListedDisciplineFlow)

        // No error condition, clear focus
        if (!isFlagSet(isSearchInputDisciplineError)) {
            // Focus stays on the search field while the error is shown.
            localFocusManager.clearFocus()
        }
    }
}
