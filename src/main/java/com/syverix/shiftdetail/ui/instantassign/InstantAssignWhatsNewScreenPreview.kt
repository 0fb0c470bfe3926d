package com.syverix.shiftdetail.ui.instantassign

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

/**
 * Renders the what's-new screen in the IDE preview inside a Surface with a no-op close callback.
 * It is excluded from coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun InstantAssignWhatsNewScreenPreview() {
    Surface {
        InstantAssignWhatsNewScreen(onClose = { })
    }
}
