/*
 * Draws the toolkit close action icon and sends its tap to the onClose callback given at
 * construction.
 */
package com.syverix.explore.ui.highlights.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope
import com.syverix.uiToolkit.toolbar.CloseToolBarActionIcon as CloseToolbarActionIcon

@Suppress("FunctionName")
internal class CloseToolbarContent(
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke(
        toolbarScope: RowScope,
    ) = CloseToolbarActionIcon(
        onClose = remember(onClose) {
            {
                onClose()
            }
        },
    )
}
