package com.syverix.uiToolkit.modifier

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Test tag taken from a resource's entry name (R.id.x, R.string.x, R.drawable.x give "x"), with each of
 * [parts] appended after an underscore, e.g. (R.id.weekly_calendar_day, date) gives "weekly_calendar_day_2024-05-01".
 */
fun Modifier.resourceTestTag(id: Int, vararg parts: Any?): Modifier = composed {
    val context = LocalContext.current
    // Keyed on id and every part, so the tag changes when any part does.
    val tag = remember(id, *parts) {
        // An id that is no resource falls back to its number, e.g. "12345_x"; null parts appear as
        // "null".
        val name = runCatching { context.resources.getResourceEntryName(id) }.getOrDefault(id.toString())
        (listOf(name) + parts.map { it.toString() }).joinToString("_")
    }
    testTag(tag)
}

/** Content description read from a string resource. */
fun Modifier.contentDescription(id: Int): Modifier = composed {
    val description = stringResource(id)
    semantics { contentDescription = description }
}

/** Semantics property with the colour a text is drawn in, for tests. */
val TextColor = SemanticsPropertyKey<Color>("TextColor")

/**
 * Lets tests read the colour a text is drawn in through the TextColor key.
 */
fun SemanticsPropertyReceiver.textColor(color: Color) {
    set(TextColor, color)
}
