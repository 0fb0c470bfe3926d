/*
 * Button content slot for the empty state. It turns a string resource id into text with vertical
 * padding, which comes from the toolkit's default padding.
 */
package com.syverix.explore.ui.highlights.compose

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import com.syverix.uiToolkit.modifier.defaultPadding as standardPadding
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function3

/**
 * Compose lambda for the button text in the empty state button.
 */
internal class ShiftHighlightsEmptyButtonText(
    private val buttonText: Int
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(skButton: RowScope, composer: Composer, changed: Int) {
        // buttonText is a resource id, not literal text. stringResource resolves it against the
        // current resources during composition, so the label follows configuration changes.
        Text(
            stringResource(buttonText),
            Modifier.padding(vertical = standardPadding())
        )
    }
}
