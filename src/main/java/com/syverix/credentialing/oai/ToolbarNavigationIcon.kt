/*
 * Draws the toolbar back arrow as a clickable icon button that runs the supplied callback when
 * tapped.
 */
package com.syverix.credentialing.oai

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syverix.credentialing.R
import com.syverix.uiToolkit.modifier.contentDescription

internal class ToolbarNavigationIcon(
    private val onToolbarBackButtonClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {

        // The button carries the back string through the toolkit's contentDescription modifier,
        // while the icon passes null and so gets no description of its own.
        IconButton(
            onClick = onToolbarBackButtonClick,
            modifier = Modifier.contentDescription(R.string.back),
            content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
        )
    }
}
