package com.syverix.uiToolkit.form

/**
 * Data class that represents chars counter parameters
 */
data class CharsCounter(
    /**
     * Max chars
     */
    val maxChars: Int,

    /**
     * Flag that defines chars counter visibility
     */
    val displayCounter: Boolean,

    /**
     * Flag that defines if need or not restrict input to the allowed max chars
     */
    val restrictInput: Boolean,
)
