package com.syverix.uiToolkit.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/**
 * [text] with every occurrence of [query] (ignoring case) set in bold, as a search result list
 * shows what matched. A blank query leaves the text plain.
 */
fun highlightQuery(text: String, query: String): AnnotatedString = buildAnnotatedString {
    append(text)
    val needle = query.trim()
    // This check is required. An empty needle matches at every index without advancing, so the
    // loop below would never end.
    if (needle.isEmpty()) return@buildAnnotatedString
    var start = text.indexOf(needle, ignoreCase = true)
    while (start >= 0) {
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + needle.length)
        // The search resumes after each match, so matches never overlap: "aa" in "aaa" bolds only
        // the first two letters.
        start = text.indexOf(needle, start + needle.length, ignoreCase = true)
    }
}

/**
 * The text as typed into a single-token field such as an email address: whitespace, which such a
 * value never holds, is dropped.
 */
fun String.sanitized(): String = filterNot { it.isWhitespace() }
