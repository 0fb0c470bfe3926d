package com.syverix.uiToolkit.formatter

import java.util.Locale

/** An email as shown to the user: trimmed and in lower case. */
fun String.formatEmail(): String = trim().lowercase(Locale.US)

/**
 * A US phone number as (555) 123-4567, with +1 in front when the number carries the country code.
 * Any other text is returned as it is.
 */
fun String.formatPhoneNumber(): String {
    // Separators are dropped first, so "555.123.4567" and "(555) 123 4567" format alike.
    val digits = filter { it.isDigit() }
    return when {
        digits.length == 10 -> "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
        // "15551234567" becomes "+1 (555) 123-4567".
        digits.length == 11 && digits.startsWith("1") -> "+1 " + digits.substring(1).formatPhoneNumber()
        else -> this
    }
}
