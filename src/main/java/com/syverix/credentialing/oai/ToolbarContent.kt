/*
 * Builds the screen toolbar from the policy state: the state supplies the title, and the back icon
 * passes clicks to the given callback.
 */
package com.syverix.credentialing.oai

import androidx.compose.runtime.Composer
import com.syverix.uiToolkit.toolbar.Toolbar

internal class ToolbarContent(
    private val state: OAI3rdPartyPolicyContract.State,
    private val onToolbarBackButtonClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {

        Toolbar(
            title = state.resolveToolbarTitle(),
            navigationIcon = ToolbarNavigationIcon(onToolbarBackButtonClick),
        )

    }
}
