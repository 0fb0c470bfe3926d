/*
 * On focus loss, validates the stored email text, records whether its error should be shown, then
 * hides the software keyboard.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.syverix.uiToolkit.form.ValidationUtil

internal class EmailFocusLostHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val emailTextDelegate: MutableState<String>,
    private val displayEmailErrorDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val email = getEmailText(emailTextDelegate)
        // Negated so an invalid address gives true (show the error) and a valid one gives false.
        val errorState = ValidationUtil.isValidEmail(email).not()
        setEmailErrorShownState(displayEmailErrorDelegate, errorState)
        keyboardController?.hide()
    }
}
