/*
 * Handles each email text edit by clearing the shown error when the stored email is valid, then
 * storing a sanitized copy of the new input.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState
import com.syverix.uiToolkit.extensions.sanitized as sanitize
import com.syverix.uiToolkit.form.ValidationUtil

internal class EmailTextChangeHandler(
    private val emailTextDelegate: MutableState<String>,
    private val displayEmailErrorDelegate: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(s: String) {
        // Clear error flag once the current email text is valid
        val currentEmailText = getEmailText(emailTextDelegate)
        if (ValidationUtil.isValidEmail(currentEmailText)) {
            setEmailErrorShownState(displayEmailErrorDelegate, false)
        }

        // The validity check above reads the stored text before this write, so it judges the
        // previous value rather than s.
        val sanitizedInput = s.sanitize()
        setNotListedTextState(emailTextDelegate, sanitizedInput)
    }
}
