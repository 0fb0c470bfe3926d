/*
 * Pushes the licensing-link event with no payload, unlike LinkClicked, which forwards a link.
 */
package com.syverix.credentialing.licensure.form.update

import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class LicensingLinkClicked(private val push: (Event) -> Unit) : () -> Unit {
    override fun invoke() {
        push(Event.OnLicensingLinkClick)
    }
}
