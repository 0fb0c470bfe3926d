package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class AddressSuggestionStreetTextChanged(
    private val push: (Event) -> Unit,
    private val streetText: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        // Pushes street input only when the text differs from the previous value, so changes that leave
        // the text unchanged emit nothing.
        if (it.text != streetText.value.text) push(Event.OnStreetInput(it.text))
        // Stored after the comparison so the next call compares against this value.
        streetText.value = it
    }
}
