/*
 * Draws a toolbar close button that calls the caller's onClose on tap. The button is an IconButton
 * showing the close drawable, tinted with the primary icon colour and labelled with the close
 * string for accessibility. A themed preview renders it with a no-op handler.
 */
package com.syverix.uiToolkit.toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.resourceTestTag as withResourceTag
import com.syverix.uiToolkit.theme.AppTheme

@Composable
fun CloseToolBarActionIcon(
    onClose: () -> Unit
) {
    // The button's tag comes from the same drawable id as its icon, not from a string id as the
    // back icon's tag does.
    IconButton(
        modifier = Modifier.withResourceTag(R.drawable.ic_close),
        onClick = onClose,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.close),
            tint = colorResource(R.color.icon_primary)
        )
    }
}

@DayAndNightPreview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun Preview() {
    AppTheme {
        CloseToolBarActionIcon {}
    }
}
