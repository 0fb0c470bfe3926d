/*
 * Holds a change to an AnnotatedString.Builder, tied to a text position and a priority flag.
 * Equality and hashing cover all three fields, so two instances match only when their actions are
 * equal.
 */
package com.syverix.uiToolkit.text

import androidx.compose.ui.text.AnnotatedString

internal class Annotation(
    val at: Int,
    val prioritized: Boolean,
    val action: (AnnotatedString.Builder) -> Unit,
) {
    companion object {
        /**
         * Sorts by position first. At the same position, false sorts before true, so annotations
         * that are not prioritized come first.
         */
        val byPositionAndPriority =
            compareBy<Annotation>({ it.at }, { it.prioritized })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Annotation) return false

        if (at != other.at) return false
        if (prioritized != other.prioritized) return false
        if (action != other.action) return false

        return true
    }


    override fun hashCode(): Int {
        var result = at
        result = 31 * result + prioritized.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "Annotation(at=$at, prioritized=$prioritized, action=$action)"
    }


}
