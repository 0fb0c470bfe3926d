/*
 * Shows a title and HTML content in a modal AlertDialog over the given Activity, with the HTML
 * rendered in legacy mode. The OK button only dismisses it, and each call opens another dialog.
 */
package com.syverix.provider.ui.navigation

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.syverix.navigation.app.GlobalNavigation

class GlobalNavigationImpl(private val activity: Activity) : GlobalNavigation {
    override fun navigateToInfo(title: String, content: String) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
