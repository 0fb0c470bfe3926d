/*
 * When the street field gains focus, takes the current licensing number, dob and ssn from the
 * shared states and sends them with a street-focused event.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class StreetFocused(
    private val push: (Event) -> Unit,
    private val licensingNumber: MutableState<String>,
    private val dob: MutableState<String>,
    private val ssn: MutableState<String>,
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        // Pushes only when the field is focused; other focus changes are ignored.
        if (it.isFocused) {
            // The values are read at focus time. For example, if dob has not been typed yet, the
            // event carries whatever the dob state holds at that moment.
            push(
                Event.OnStreetFocused(
                    licensingNumber.value,
                    dob.value,
                    ssn.value,
                )
            )
        }
    }
}
