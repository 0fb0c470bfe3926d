/*
 * Shows the toolkit's try-again error view and passes its retry action straight through to the
 * onRetry callback given at construction.
 */
package com.syverix.explore.ui.highlights.compose

import androidx.compose.runtime.Composable
import com.syverix.uiToolkit.message.TryAgainErrorView

@Suppress("FunctionName")
internal class RetryErrorContent(
    private val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TryAgainErrorView(
            onRetry = onRetry,
        )
    }
}
