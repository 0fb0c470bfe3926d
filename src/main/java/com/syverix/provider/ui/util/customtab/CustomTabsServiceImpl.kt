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
import n.a_2
import n.b_2

@ExcludeFromJacocoGeneratedReport
internal class CustomTabsServiceImpl : CustomTabsService {

    override fun launchUrl(context: Context, url: String): Boolean {
        val customTabTheme = a_2.a_3().apply {
            c(context.getThemeColor(R.attr.colorPrimary))
            b(context.getThemeColor(R.attr.colorSecondary))
        }.a()

        val builder = b_2.d_2().apply {
            d(customTabTheme)
            h(true)
            j(true)
            // If the drawable can't be loaded or converted, the b call is skipped.
            c5.a_2.getDrawable(context, R.drawable.ic_back)?.let { drawable -> toBitmap(drawable) }
                ?.let { bitmap -> b(bitmap) }
            i(
                context,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
            )
            e(
                context,
                R.anim.slide_in_left,
                R.anim.slide_out_right,
            )
        }
        val customTabsIntent: b_2 = builder.a()

        val uri: Uri = Uri.parse(url)
        return launchCustomTab(context, customTabsIntent, uri)
    }

    /**
     * Returns false when no Custom Tabs browser is found or the launch throws.
     */
    private fun launchCustomTab(
        context: Context,
        customTabsIntent: b_2,
        uri: Uri,
    ): Boolean = CustomTabsHelper.getPackageNameToUse(context)?.let { packageName ->
        try {
            // Pins the launch to the chosen package rather than whatever handler the system would
            // pick.
            customTabsIntent.a.setPackage(packageName)
            customTabsIntent.a(context, uri)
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
        // Bounds are copied before drawing and restored after, so other users of this drawable see
        // no change.
        val originalBounds = Rect(drawable.bounds)
        // Sized from intrinsic dimensions; a 24×24 drawable gives a 24×24 ARGB_8888 bitmap of 2304
        // bytes.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        drawable.setBounds(0, 0, width, height)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        drawable.bounds = originalBounds
        return bitmap
    }
}
