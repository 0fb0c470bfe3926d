package com.syverix.coreui.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import java.io.ByteArrayOutputStream

object CameraUtils {

    /**
     * The bitmap compressed in [format] and Base64-encoded (no line breaks); a format without
     * transparency (JPEG) gets [backgroundColor] behind it, PNG keeps the alpha.
     */
    fun bitmapToBase64(bitmap: Bitmap, format: Bitmap.CompressFormat, backgroundColor: Int, quality: Int = 100): String {
        // JPEG has no alpha, so the bitmap is first drawn over backgroundColor on a new ARGB_8888
        // bitmap, and transparent areas come out in that colour.
        val flattened = if (format == Bitmap.CompressFormat.JPEG) {
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).also {
                Canvas(it).apply {
                    drawColor(backgroundColor)
                    drawBitmap(bitmap, 0f, 0f, null)
                }
            }
        } else {
            bitmap
        }
        // quality runs 0 to 100 and only affects lossy formats; PNG ignores it.
        val bytes = ByteArrayOutputStream().use { out ->
            flattened.compress(format, quality, out)
            out.toByteArray()
        }
        // NO_WRAP keeps the whole encoding on one line, with no newlines inserted.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
