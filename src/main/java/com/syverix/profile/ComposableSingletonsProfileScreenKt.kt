package com.syverix.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Label of the dev tools button.
val devToolsButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            id = R.string.dev_tools_menu_item,
        ),
    )
}
