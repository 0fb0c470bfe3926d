package com.syverix.profile.registration.discipline.notlisted

import androidx.compose.runtime.Composable
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

// Screen content with the default state and no-op callbacks.
internal val disciplineNotListedScreenDefaultContent: @Composable () -> Unit = {
    DisciplineNotListedScreen(
        DisciplineNotListedContract.State(),
        @ExcludeFromJacocoGeneratedReport {},
        @ExcludeFromJacocoGeneratedReport {},
    )
}
