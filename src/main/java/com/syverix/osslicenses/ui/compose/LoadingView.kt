/*
 * Shows a centred loading state: a circular spinner sized and stroked by toolkit values, a small
 * gap, then optional content beneath it. The private overload holds the layout and defaults its
 * content to nothing, leaving only the spinner. The internal overload puts a single title Text in
 * that slot.
 */
package com.syverix.osslicenses.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.modifier.progressIndicatorSize
import com.syverix.uiToolkit.modifier.smallPadding as progressIndicatorSpacing
import com.syverix.uiToolkit.modifier.progressIndicatorStrokeWidth
import com.syverix.uiToolkit.theme.AppTheme as Theme

/**
 * Because content defaults to an empty lambda, a call with no arguments still lays out the spinner
 * and the spacer, with nothing below them.
 */
@Composable
private fun LoadingView(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The onSurface color gives the spinner the same color as text drawn on the surface.
        CircularProgressIndicator(
            modifier = Modifier.size(progressIndicatorSize()),
            color = MaterialTheme.colorScheme.onSurface,
            strokeWidth = progressIndicatorStrokeWidth(),
        )
        Spacer(Modifier.height(progressIndicatorSpacing()))

        content()
    }
}

/**
 * Takes only a title string, shown with Text defaults and no extra padding or alignment.
 */
@Composable
internal fun LoadingView(
    loadingTitle: String,
    modifier: Modifier = Modifier,
) {
    LoadingView(modifier = modifier) {
        Text(text = loadingTitle)
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    Theme {
        // A call with only a trailing lambda resolves to the private overload, because the
        // internal one requires a loadingTitle string.
        LoadingView {
            Text(
                text = "Loading licences",
                textAlign = TextAlign.Center
            )
        }
    }
}
