/*
 * When a suggestion is picked, converts the UI suggestion with CoreAddressUiMapper and pushes it
 * as an address-suggestion-clicked event.
 */
package com.syverix.credentialing.licensure.form.update

import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event
import com.syverix.uiToolkit.form.address.model.AddressSuggestionUi

internal class AddressSuggestionClicked(private val push: (Event) -> Unit) : (AddressSuggestionUi) -> Unit {
    override fun invoke(it: AddressSuggestionUi) {
        push(
            Event.OnAddressSuggestionClicked(CoreAddressUiMapper.mapAddressSuggestion(it))
        )
    }
}
