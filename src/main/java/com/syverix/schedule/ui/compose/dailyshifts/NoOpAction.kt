/*
 * Zero-argument callback whose invocation does nothing.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

internal object NoOpAction : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(): Unit {
    }
}
