/*
 * Forwards each focus change of the search field, unchanged, to the supplied callback through a
 * private helper.
 */
package com.syverix.profile.registration.discipline.studentflow

internal class SearchFocusChangeHandler(
    private val onSearchTextFocusChange: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(hasFocus: Boolean) {
        dispatchFocusChange(hasFocus)
    }

    private fun dispatchFocusChange(hasFocus: Boolean) {
        onSearchTextFocusChange(hasFocus)
    }
}
