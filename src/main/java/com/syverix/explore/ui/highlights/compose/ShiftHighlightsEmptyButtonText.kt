package com.syverix.explore.ui.highlights.compose

import a2.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import b1.RowScope
import com.syverix.uiToolkit.modifier.standardPadding
import n1.Text
import n3.stringResource
import uj.Function3

/**
 * Compose lambda for the button text in the empty state button.
 */
internal class ShiftHighlightsEmptyButtonText(
    private val buttonText: Int
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * The resource id is resolved on each invocation, and the padding is vertical only, so the
     * horizontal spacing comes from the enclosing button.
     */
    override fun invoke(skButton: RowScope, composer: Composer, changed: Int) {
        Text(
            stringResource(buttonText),
            Modifier.padding(vertical = standardPadding(composer, 0))
        )
    }
}
