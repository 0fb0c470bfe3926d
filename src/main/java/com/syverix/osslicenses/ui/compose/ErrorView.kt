/*
 * Renders a centred error block: an error icon, a fixed 16 dp gap, then content supplied by the
 * caller. The private overload owns this shared layout. The public overload fills the content slot
 * with two stacked texts, a bold headline above a plain message, both drawn in the onSurface color
 * so they match the icon area's theme.
 */
package com.syverix.osslicenses.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.defaultPadding as contentPadding
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skSubtitleBold

/**
 * Shared layout that centres each child horizontally across the full width, so callers only decide
 * what goes below the icon. The caller's modifier is applied before fillMaxWidth, so outer padding
 * narrows the area that the content is centred in.
 */
@Composable
private fun ErrorView(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Filled.Error,
            contentDescription = stringResource(R.string.error)
        )
        Spacer(Modifier.height(16.dp))

        content()
    }
}

/**
 * errorString becomes the bold headline and errorMessage the body text, each padded vertically by
 * the toolkit's default padding. No textAlign is set here, so each Text is centred as a block, but
 * wrapped lines keep the default start alignment.
 */
@Composable
fun ErrorView(
    errorString: String,
    errorMessage: String,
    modifier: Modifier = Modifier
) {
    ErrorView(
        modifier = modifier
    ) {
        Text(
            modifier = Modifier.padding(vertical = contentPadding()),
            color = MaterialTheme.colorScheme.onSurface,
            text = errorString, style = MaterialTheme.typography.skSubtitleBold
        )

        Text(
            modifier = Modifier.padding(vertical = contentPadding()),
            color = MaterialTheme.colorScheme.onSurface,
            text = errorMessage, style = MaterialTheme.typography.skSubtitle
        )
    }
}

/**
 * Passes content straight to the private overload, with horizontal padding and centred alignment,
 * so it shows the slot layout rather than the public two-string overload.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    Theme {
        ErrorView(
            modifier = Modifier.padding(horizontal = 50.dp)
        ) {
            Text(
                modifier = Modifier.padding(horizontal = contentPadding()),
                color = MaterialTheme.colorScheme.onSurface,
                text = "Error occurred",
                style = MaterialTheme.typography.skSubtitleBold,
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier.padding(horizontal = contentPadding()),
                color = MaterialTheme.colorScheme.onSurface,
                text = "Unhandled exception",
                style = MaterialTheme.typography.skSubtitle,
                textAlign = TextAlign.Center
            )

        }
    }
}
