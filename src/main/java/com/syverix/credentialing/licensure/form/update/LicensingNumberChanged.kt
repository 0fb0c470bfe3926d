/*
 * Keeps the licensing number text in a shared MutableState and signals the edit through a generic
 * input-change event.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.MutableState
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class LicensingNumberChanged(
    private val push: (Event) -> Unit,
    private val licensingNumber: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The state is written first, so handlers of the following event read the updated number.
        licensingNumber.value = value
        push(Event.OnInputChange)
    }
}
