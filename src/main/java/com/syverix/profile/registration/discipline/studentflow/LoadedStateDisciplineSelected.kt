package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState
import com.syverix.profile.registration.discipline.selection.filterDisciplineNames
import com.syverix.profile.registration.discipline.selection.shouldShowNotListedOption

internal class LoadedStateDisciplineSelected(
    private val state: DisciplineStudentFlowContract.State.Loaded,
    private val disciplineAdditionalItems: List<String>,
    /**
     * This is just the "search text state", not the selected discipline
     */
    private val selectedDisciplineName: MutableState<String>,
    /**
     * Items to be listed on the search options
     */
    private val displayedDisciplineItems: MutableState<List<String>>,
    private val isSearchInputDisciplineError: MutableState<Boolean>,
) : (String) -> Unit {

    /**
     * Runs on each change of the search text: stores it, refilters the list and updates the search
     * error flag.
     */
    override fun invoke(selectedDiscipline: String) {
        // in this value of the search text, check if the user may provide this value instead
        // or if "not listed" item is shown as well.
        setEmailTextState(selectedDisciplineName, selectedDiscipline)
        // The additional items are added after the filtered disciplines, so they always show at
        // the end of the list, even when nothing matches.
        state.disciplines.filterDisciplineNames(
            selectedDiscipline,
        ).plus(disciplineAdditionalItems).apply {
            setDisciplineItemsState(
                itemsState = displayedDisciplineItems,
                newValue = this
            )
        }
        /**
         * Show or hide the error msg on the search box
         */
        setBooleanState(
            composeState = isSearchInputDisciplineError,
            newValue = shouldShowNotListedOption(
                displayedItems = getDisciplineItemsState(displayedDisciplineItems),
                notListedOptions = disciplineAdditionalItems,
                searchText = getEmailTextState(selectedDisciplineName),
            )
        )
    }

}
