package com.syverix.coreui.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import timber.log.Timber

/** Intents several screens send. */
object SharedIntentsUtil {

    /** Opens the app's store page (the store app, else the store's web page). */
    fun shareApp(fragment: Fragment) {
        val packageName = fragment.requireContext().packageName
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        try {
            fragment.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No store app; opening the store page in a browser.")
            fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
