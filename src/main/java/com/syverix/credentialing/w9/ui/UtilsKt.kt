package com.syverix.credentialing.w9.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Returns a [MutableState] that holds a [TextFieldValue] with the given [text]
 * and the cursor position set at the end of the [text].
 */
fun textState(
    text: String,
) = mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length)))
