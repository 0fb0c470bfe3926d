/*
 * Builds the app's top bars on Material's TopAppBar. Toolbar fixes the title slot to a full-width,
 * single-line Text in the primary text colour and the skHeadline1Medium style, and passes the
 * navigation icon, actions, background and elevation through unchanged. ToolbarRegular is Toolbar
 * with the back arrow from ToolbarBackNavigationIcon wired to a callback.
 */
package com.syverix.uiToolkit.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth

import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.resourceTestTag as withResourceTag
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.skHeadline1Medium
import com.syverix.uiToolkit.theme.toolbarBackground

@DayAndNightPreview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ToolbarPreview() {
    AppTheme {
        Toolbar(title = "Title")
    }
}

/**
 * The default modifier carries the toolbar tag, so a caller that passes its own modifier replaces
 * the tag unless it adds it back. With all defaults the bar has an empty title, no navigation icon
 * and no actions.
 */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier.withResourceTag(R.string.toolbar),
    title: String = "",
    backgroundColor: Color = MaterialTheme.colors.toolbarBackground,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // A title wider than the bar is cut to one line ending in an ellipsis, because the Text fills
    // the width and maxLines is 1.
    TopAppBar(
        modifier = modifier,
        title = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .withResourceTag(R.string.toolbar_text),
                text = title,
                color = colorResource(R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.skHeadline1Medium,
            )
        },
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = backgroundColor,
        elevation = elevation,
    )
}

/**
 * The usual screen top bar: [Toolbar] with a title and a back arrow that calls
 * [onBackButtonClick].
 */
@Composable
fun ToolbarRegular(
    title: String,
    modifier: Modifier = Modifier.withResourceTag(R.string.toolbar),
    onBackButtonClick: () -> Unit,
) {
    // Only the title, modifier and navigation icon are set, so background, elevation and actions
    // keep Toolbar's defaults.
    Toolbar(
        modifier = modifier,
        title = title,
        navigationIcon = { ToolbarBackNavigationIcon(onBackClicked = onBackButtonClick) },
    )
}
