package com.syverix.coreui.util

object StringFormatterUtil {
    /** Joins [values] into one line, comma separated, in the given order. */
    fun format(values: List<String>): String = values.joinToString(separator = ", ")
}
