/*
 * No-argument callback that pushes the licensing-number-field-set analytics event on every call,
 * without sending the number itself.
 */
package com.syverix.credentialing.licensure.form.update

import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class LicensingNumberFieldSet(private val push: (Event) -> Unit) : () -> Unit {
    override fun invoke() {
        push(
            Event.Analytics(
                AnalyticsEvent.Credentialing.ProfileLicensureLicensingNumberFieldSet
            )
        )
    }
}
