package com.syverix.invoicing.compose

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

/**
 * Private singleton to handle strings with no behavior, for warning rendering testing
 */
private object MultipleWarningsStringHandler : (String) -> Unit {
    /**
     * Excluded from coverage since every string passed in is ignored.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) {
        // no behavior
    }
}
