/*
 * Keeps the dob text in a shared MutableState and signals a change through a generic event.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.MutableState
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class DobChanged(
    private val push: (Event) -> Unit,
    private val dob: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The state is written before the push, so code that reads dob while handling
        // OnInputChange sees the new text.
        dob.value = value
        push(Event.OnInputChange)
    }
}
