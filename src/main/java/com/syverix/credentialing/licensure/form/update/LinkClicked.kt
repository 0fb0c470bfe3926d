/*
 * Forwards the clicked link string unchanged inside an OnLinkClick event.
 */
package com.syverix.credentialing.licensure.form.update

import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event

internal class LinkClicked(private val push: (Event) -> Unit) : (String) -> Unit {
    override fun invoke(link: String) {
        push(
            Event.OnLinkClick(link)
        )
    }
}
