package com.syverix.foundation.types

/**
 * A sensitive text (a password) that does not show itself in logs or toString: only [value]
 * gives the text.
 */
@JvmInline
value class Secret(val value: String) {
    /**
     * String templates and logs show this mask; read value for the text.
     */
    override fun toString(): String = "Secret(****)"
}
