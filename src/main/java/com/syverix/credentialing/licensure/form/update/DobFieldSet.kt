/*
 * No-argument callback that pushes the dob-field-set analytics event each time it is invoked, with
 * no field value attached.
 */
package com.syverix.credentialing.licensure.form.update

import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class DobFieldSet(private val push: (Event) -> Unit) : () -> Unit {
    override fun invoke() {
        push(
            Event.Analytics(
                AnalyticsEvent.Credentialing.ProfileLicensureDOBFieldSet
            )
        )
    }
}
