/*
 * Delegates string checks to a MimeType's own matcher and turns MimeType lists into arrays of
 * their MIME strings.
 */
package com.syverix.coredomain.model.misc

fun String?.matchesMimeType(mimeType: MimeType): Boolean = mimeType.matcher(this)

fun List<MimeType>.toMimeStrings(): Array<String> = map { it.mimeString }.toTypedArray()
