/*
 * Stores each edit of the not-listed discipline text, unchanged, by passing it to
 * setSearchTextState with its delegate.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState

internal class NotListedTextChangeHandler(
    private val notListedDisciplineInputTextDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(s: String) {
        setSearchTextState(notListedDisciplineInputTextDelegate, s)
    }
}
