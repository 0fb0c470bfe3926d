package com.syverix.coreui.util

/** Texts built from lists for one-line summaries. */
object StringFormatterUtil {
    /** The items in order, comma separated, e.g. ["CNA", "LPN"] gives "CNA, LPN". */
    fun format(items: List<String>): String = items.filter { it.isNotBlank() }.joinToString(", ")
}
