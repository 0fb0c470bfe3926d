/*
 * Converts the selected UI state with CoreAddressUiMapper and pushes it as the Atp jurisdiction
 * selection. This is not the state of the address.
 */
package com.syverix.credentialing.licensure.form.update

import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event
import com.syverix.uiToolkit.form.address.model.StateUi

internal class AtpStateSelected(private val push: (Event) -> Unit) : (StateUi) -> Unit {
    override fun invoke(value: StateUi) {
        push(
            Event.OnAtpJurisdictionSelected(CoreAddressUiMapper.mapState(value))
        )
    }
}
