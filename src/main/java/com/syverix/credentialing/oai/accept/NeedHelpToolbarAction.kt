/*
 * Shows a "Need help?" text inside an icon button. The remembered NeedHelpAction is rebuilt only
 * when the callback instance changes.
 */
package com.syverix.credentialing.oai.accept

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun RowScope.NeedHelpToolbarAction(onNeedHelpClick: () -> Unit) {
    IconButton(
        onClick = remember(onNeedHelpClick) { NeedHelpAction(onNeedHelpClick) }
    ) {
        Text(text = "Need help?")
    }
}
