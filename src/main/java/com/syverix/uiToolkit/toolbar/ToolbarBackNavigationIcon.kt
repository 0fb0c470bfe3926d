/*
 * Draws the toolbar back arrow, which calls onBackClicked on tap. It is an IconButton with the
 * back drawable, labelled with the back string, and ToolbarRegular uses it as its navigation icon.
 */
package com.syverix.uiToolkit.toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.resourceTestTag as withResourceTag
import com.syverix.uiToolkit.theme.AppTheme

@DayAndNightPreview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun Preview() {
    AppTheme {
        ToolbarBackNavigationIcon { }
    }
}

@Composable
fun ToolbarBackNavigationIcon(onBackClicked: () -> Unit) {
    IconButton(
        modifier = Modifier.withResourceTag(R.string.back),
        onClick = onBackClicked
    ) {
        // The tint comes from LocalContentColor rather than a fixed colour, so the arrow follows
        // the content colour provided by whatever bar hosts it.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = stringResource(R.string.back),
            tint = LocalContentColor.current
        )
    }
}
