/*
 * Shows one horizontal row made of an icon at its natural size followed by text that takes up the
 * rest of the width, with both centred vertically.
 */
package com.syverix.uiToolkit.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.syverix.uiToolkit.modifier.defaultPadding as startPadding
import com.syverix.uiToolkit.theme.skBody

@Composable
fun InfoRow(
    modifier: Modifier,
    iconResId: Int,
    text: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services skip it and only the text
        // is read.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.wrapContentSize()
        )
        // Giving the text weight(1f) lets it use all the width left after the icon, so long text
        // wraps inside the row instead of pushing the icon out; the start padding keeps it apart
        // from the icon.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = startPadding()),
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.skBody
        )
    }
}
