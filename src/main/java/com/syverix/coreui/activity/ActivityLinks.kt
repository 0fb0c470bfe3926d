package com.syverix.coreui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** Opens [link] in the app that handles it (a `tel:` link in the dialer, a web link in the browser). */
fun Activity.openLink(link: String) {
    // If no installed app handles the link, it is logged and ignored, so the activity does not
    // crash.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "No app opens %s", link)
    }
}
