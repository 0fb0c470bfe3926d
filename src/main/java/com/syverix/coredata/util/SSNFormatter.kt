/*
 * Formats a nine-digit string as three, two and four digits joined by hyphens, and returns any
 * other input unchanged.
 */
package com.syverix.coredata.util

import android.text.TextUtils

const val SSN_LENGTH = 9

fun formatSsn(string: String): String {
    if (!TextUtils.isDigitsOnly(string)) {
        return string
    }
    if (!isNineDigits(string)) {
        return string
    }
    // For example, 123456789 becomes 123-45-6789; the checks above keep these substring bounds in
    // range.
    val firstThreeDigits: String = string.substring(0, 3)
    val nextTwoDigits: String = string.substring(3, 5)
    val lastFourDigits: String = string.substring(5)
    return "$firstThreeDigits-$nextTwoDigits-$lastFourDigits"
}

fun isNineDigits(string: String): Boolean {
    for (i in string.indices) {
        if (!string[i].isDigit()) {
            return false
        }
    }
    return string.length == SSN_LENGTH
}
