/*
 * Draws a back-arrow icon button whose click runs the supplied callback through a
 * ChangeSelectionAction wrapper.
 */
package com.syverix.credentialing.oai.accept

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun ChangeSelectionIconButton(onChangeSelectionClick: () -> Unit) {
    // Keying remember on the callback rebuilds the wrapper only when a different callback instance
    // arrives, so recompositions keep the same onClick object.
    IconButton(
        onClick = remember(onChangeSelectionClick) { ChangeSelectionAction(onChangeSelectionClick) }
    ) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null
        )
    }
}
