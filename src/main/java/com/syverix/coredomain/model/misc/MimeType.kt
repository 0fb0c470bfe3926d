package com.syverix.coredomain.model.misc

/**
 * A kind of file the app accepts: [mimeString] is the type handed to pickers, [matcher] tells
 * whether a file's MIME type is of this kind.
 */
sealed class MimeType(
    val mimeString: String,
    val matcher: (String?) -> Boolean,
) {
    data object Pdf : MimeType("application/pdf", MimeTypePdfMatcher)

    /**
     * A wildcard, so comparing a file's MIME type with mimeString does not work; test files with
     * matcher.
     */
    data object Image : MimeType("image/*", MimeTypeImageMatcher)

    fun toMimeString(): String = mimeString
}
