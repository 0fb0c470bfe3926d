/*
 * Keyboard-action handler that pushes a street-confirmed event with no payload. The
 * KeyboardActionScope it receives is not used.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.foundation.text.KeyboardActionScope
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class AddressSuggestionStreetConfirmed(private val push: (Event) -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        push(Event.OnStreetConfirmed)
    }
}
