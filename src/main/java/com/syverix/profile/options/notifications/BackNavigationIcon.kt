package com.syverix.profile.options.notifications

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.profile.R

/**
 * The back arrow of these screens' toolbars, drawn inside the caller's IconButton.
 */
@Composable
fun BackNavigationIcon() {
    // Tint follows LocalContentColor, so the arrow takes the content color set by the surrounding
    // toolbar or button.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back),
        contentDescription = stringResource(R.string.back_button_description),
        tint = LocalContentColor.current
    )
}
