/*
 * Keeps the ssn text in a shared MutableState and signals the edit through a generic input-change
 * event.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.MutableState
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class SsnChanged(
    private val push: (Event) -> Unit,
    private val ssn: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The state is written before the push, so anything reacting to the event reads the new
        // value.
        ssn.value = value
        push(Event.OnInputChange)
    }
}
