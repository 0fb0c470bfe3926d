/*
 * Draws an info note as one row: the caller's modifier gets the tinted rounded background and
 * padding, followed by a primary-tinted icon and the body text, centred vertically. The default
 * text is read from resources when no text is passed.
 */
package com.syverix.uiToolkit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.uiToolkit.modifier.cornerRadius
import com.syverix.uiToolkit.modifier.iconSize
import com.syverix.uiToolkit.modifier.smallPadding
import com.syverix.uiToolkit.theme.ctaBackground
import com.syverix.uiToolkit.theme.skBody

/**
 * A note on a tinted, rounded background with an info icon before the text. Without a text it
 * shows the generic "something went wrong, try again" message.
 */
@Composable
fun InfoMessage(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.unexpected_error_retry_message),
) {
    // Background comes before padding in the chain, so the tint also fills the padded area.
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.ctaBackground, RoundedCornerShape(cornerRadius()))
            .padding(smallPadding()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative, so it has no content description; the text beside it carries the meaning.
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier
                .padding(end = smallPadding())
                .size(iconSize()),
            tint = MaterialTheme.colors.primary,
        )
        // The text uses the theme's onSurface colour over the tinted background.
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.skBody,
        )
    }
}
