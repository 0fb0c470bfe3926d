/*
 * Top app bar for the licensure update form, showing the licensure title string and a back icon.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

@Composable
internal fun LicensureUpdateFormTopBar(
    onBackButtonClick: () -> Unit
) {
    // The back icon passes taps straight to onBackButtonClick, so the caller decides what going
    // back does.
    Toolbar(
        title = stringResource(R.string.licensure_title),
        navigationIcon = {
            ToolbarBackNavigationIcon(onBackButtonClick)
        }
    )
}
