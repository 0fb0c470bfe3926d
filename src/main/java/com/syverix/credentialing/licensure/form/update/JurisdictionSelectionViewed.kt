/*
 * No-argument callback that pushes the jurisdiction-selection-viewed analytics event on every
 * call. Nothing deduplicates repeated views.
 */
package com.syverix.credentialing.licensure.form.update

import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class JurisdictionSelectionViewed(private val push: (Event) -> Unit) : () -> Unit {
    override fun invoke() {
        push(
            Event.Analytics(
                AnalyticsEvent.Credentialing.ProfileLicensureJurisdictionSelectionViewed
            )
        )
    }
}
