/*
 * Matches any MIME string starting with "image/" (case-sensitive), and gives false for null.
 */
package com.syverix.coredomain.model.misc

internal object MimeTypeImageMatcher : (String?) -> Boolean {
    override fun invoke(mimeType: String?): Boolean = mimeType?.startsWith("image/") ?: false
}
