/*
 * Holds one shared composable lambda that renders the not-in-healthcare discipline screen from an
 * empty State, so every caller reuses the same instance instead of building a new one.
 */
package com.syverix.profile.registration.discipline.notlisted.notinhealthcare

import androidx.compose.runtime.Composable
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

internal object ComposableSingletons {
    // Screen content with the default state and no-op callbacks
    @JvmField
    val lambda1: @Composable () -> Unit = {
        DisciplineNotListedNotInHealthcareScreen(
            state = DisciplineNotListedNotInHealthcareContract.State(),
            onBack = @ExcludeFromJacocoGeneratedReport { },
            push = @ExcludeFromJacocoGeneratedReport { }
        )
    }
}
