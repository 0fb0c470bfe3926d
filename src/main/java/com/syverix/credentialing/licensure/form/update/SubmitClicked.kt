/*
 * On submit, reads the current licensing number, dob and ssn from the shared states and pushes
 * them together in one submit event.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.MutableState
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class SubmitClicked(
    private val push: (Event) -> Unit,
    private val licensingNumber: MutableState<String>,
    private val dob: MutableState<String>,
    private val ssn: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The values are read when the button is clicked. The Changed handlers write these same
        // states, so submit sends the latest input when both share the instances.
        push(
            Event.OnSubmitClick(
                licensingNumber.value,
                dob.value,
                ssn.value,
            )
        )
    }
}
