/*
 * Opens a URL in a Custom Tab styled from the app theme. launchUrl builds the CustomTabsIntent,
 * and launchCustomTab then pins it to the package chosen by CustomTabsHelper and reports whether
 * the launch went through.
 */
package com.syverix.provider.ui.util.customtab

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import com.syverix.coreui.util.getThemeColor
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.provider.R
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

@ExcludeFromJacocoGeneratedReport
internal class CustomTabsServiceImpl : CustomTabsService {

    override fun launchUrl(context: Context, url: String): Boolean {
        // The toolbar colours come from the calling context's colorPrimary and colorSecondary
        // theme attributes, so the tab follows that context's theme.
        val customTabTheme = CustomTabColorSchemeParams.Builder().apply {
            setToolbarColor(context.getThemeColor(R.attr.colorPrimary))
            setSecondaryToolbarColor(context.getThemeColor(R.attr.colorSecondary))
        }.build()

        val builder = CustomTabsIntent.Builder().apply {
            setDefaultColorSchemeParams(customTabTheme)
            setShowTitle(true)
            setUrlBarHidingEnabled(true)
            // If ic_back cannot be loaded, the close button keeps the default icon, since both
            // steps are skipped on null.
            AppCompatResources.getDrawable(context, R.drawable.ic_back)?.let { drawable -> toBitmap(drawable) }
                ?.let { bitmap -> setCloseButtonIcon(bitmap) }
            setStartAnimations(
                context,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
            )
            setExitAnimations(
                context,
                R.anim.slide_in_left,
                R.anim.slide_out_right,
            )
        }
        val customTabsIntent: CustomTabsIntent = builder.build()

        val uri: Uri = Uri.parse(url)
        return launchCustomTab(context, customTabsIntent, uri)
    }

    private fun launchCustomTab(
        context: Context,
        customTabsIntent: CustomTabsIntent,
        uri: Uri,
    ): Boolean = CustomTabsHelper.getPackageNameToUse(context)?.let { packageName ->
        try {
            // Setting the package restricts the intent to the chosen browser, so no other handler
            // receives it.
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(context, uri)
            true
        } catch (ignored: Exception) {
            false
        }
    } ?: false

    /**
     * Converts a [Drawable] to a [Bitmap].
     */
    private fun toBitmap(drawable: Drawable): Bitmap? {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // The bounds are copied before they are changed so they can be restored after drawing,
        // which leaves the drawable as it was.
        val originalBounds = Rect(drawable.bounds)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        drawable.setBounds(0, 0, width, height)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        drawable.bounds = originalBounds
        return bitmap
    }
}
