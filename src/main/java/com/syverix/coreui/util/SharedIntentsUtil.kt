package com.syverix.coreui.util

import android.content.ActivityNotFoundException
import android.content.Context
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
            // This start is not caught, so a second ActivityNotFoundException reaches the caller.
            fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    /** Opens the user's mail app on a new message to [emailAddress] with [subject]. */
    fun composeEmail(context: Context, emailAddress: String, subject: String) {
        // SENDTO with a bare mailto: limits the choice to mail apps; the address goes in
        // EXTRA_EMAIL without its mailto: prefix.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress.removePrefix("mailto:")))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no mail app nothing opens and the user is not told.
            Timber.w(e, "No mail app.")
        }
    }
}
