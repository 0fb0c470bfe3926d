/*
 * Centres a retry message above a text button in a column that fills the screen, inside the
 * default padding.
 */
package com.syverix.uiToolkit.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.resourceTestTag
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skButton

/** Full-screen message that loading failed, with a button that runs [onRetry]. */
@Composable
fun TryAgainErrorView(onRetry: () -> Unit, modifier: Modifier = Modifier) = Column(
    modifier = modifier.fillMaxSize().padding(defaultPadding),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Centred so that a message wrapping over several lines stays lined up with the button below
    // it.
    Text(
        text = stringResource(R.string.unexpected_error_retry_message),
        style = MaterialTheme.typography.skBody,
        textAlign = TextAlign.Center,
    )
    // Separates the message from the button; the column's centring keeps the pair together as one
    // block.
    SmallVerticalSpacer()
    // resourceTestTag turns R.string.try_again into the tag "try_again", so tests find the button
    // by the same resource that labels it.
    TextButton(onClick = onRetry, modifier = Modifier.resourceTestTag(R.string.try_again)) {
        Text(text = stringResource(R.string.try_again), style = MaterialTheme.typography.skButton)
    }
}
