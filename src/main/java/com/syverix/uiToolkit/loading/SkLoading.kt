/*
 * Provides the toolkit's circular spinners: a 48 dp one and a 32 dp one, each coloured by its own
 * theme helper, and two layouts that place a spinner in a container. The full-content layout fills
 * the available space but keeps the spinner at the top, centred horizontally. LoadingIndicator
 * centres the 32 dp spinner on both axes within the caller's modifier. Previews render each size
 * in the preview theme.
 */
package com.syverix.uiToolkit.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.theme.PreviewTheme as ShiftKeyComponentDevTheme
import com.syverix.uiToolkit.theme.largeLoadingColor
import com.syverix.uiToolkit.theme.loadingColor

@Composable
fun SkLargeLoading() {
    CircularProgressIndicator(
        modifier = Modifier.size(48.dp),
        color = largeLoadingColor(MaterialTheme),
    )
}

@Composable
fun SkLoading() {
    // No progress value is given, so the spinner spins indeterminately.
    CircularProgressIndicator(
        modifier = Modifier.size(32.dp),
        color = loadingColor(MaterialTheme),
    )
}

/**
 * The default of false selects the 32 dp spinner, and true selects the 48 dp one.
 */
@Composable
fun SkLoadingFullContent(isLarge: Boolean = false) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isLarge) {
            SkLargeLoading()
        } else {
            SkLoading()
        }
    }
}

/**
 * The standard spinner ([SkLoading]) centred in the space the caller's modifier gives it, for a
 * loading state inside a screen rather than across the whole content.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        SkLoading()
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun SkLargeLoadingPreview() {
    ShiftKeyComponentDevTheme {
        SkLargeLoading()
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun SkLoadingPreview() {
    ShiftKeyComponentDevTheme {
        SkLoading()
    }
}
