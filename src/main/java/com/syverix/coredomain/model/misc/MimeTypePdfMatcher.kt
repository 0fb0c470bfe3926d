/*
 * Matches only the exact MIME string of MimeType.Pdf, and gives false for null.
 */
package com.syverix.coredomain.model.misc

internal object MimeTypePdfMatcher : (String?) -> Boolean {
    override fun invoke(mimeType: String?): Boolean = mimeType == MimeType.Pdf.mimeString
}
