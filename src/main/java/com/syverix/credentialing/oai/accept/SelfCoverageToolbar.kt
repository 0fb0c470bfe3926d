/*
 * Builds a flat toolbar on the surface colour with an empty title. It has a back-arrow button for
 * changing the selection and a help action, each wired to its own callback.
 */
package com.syverix.credentialing.oai.accept

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.toolbar.Toolbar

@Composable
internal fun SelfCoverageToolbar(
    onChangeSelectionClick: () -> Unit,
    onNeedHelpClick: () -> Unit
) {
    Toolbar(
        title = "",
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp,
        navigationIcon = { ChangeSelectionIconButton(onChangeSelectionClick) },
        actions = { NeedHelpToolbarAction(onNeedHelpClick) }
    )
}
