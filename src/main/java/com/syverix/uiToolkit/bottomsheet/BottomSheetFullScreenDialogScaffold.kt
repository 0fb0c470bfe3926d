/*
 * Frames a dialog as a sheet built on Material Scaffold: a width-filling container with rounded
 * top corners and an optional toolbar, whose close action shows only when a close callback is
 * given. The content lambda gets the Scaffold's inner padding so it can stay clear of the toolbar
 * and bottom bar.
 */
package com.syverix.uiToolkit.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.defaultPadding as topPadding
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.toolbar.CloseToolBarActionIcon as CloseToolbarActionIcon
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * One backgroundColor is passed to the container, the toolbar and the Scaffold, so all three draw
 * in the same color.
 */
@Composable
fun BottomSheetFullScreenDialogScaffold(
    modifier: Modifier = Modifier,
    isToolbarVisible: Boolean = true,
    title: String = "",
    onClose: (() -> Unit)? = null,
    navigationIcon: @Composable (() -> Unit)? = null,
    backgroundColor: Color = MaterialTheme.colors.background,
    bottomBar: @Composable () -> Unit = { },
    content: @Composable (PaddingValues) -> Unit,
) {
    val cornerRadius = dimensionResource(R.dimen.dialog_corner_radius)
    // Clipping comes before background so the fill stays inside the rounded shape, and the top
    // padding comes after it so that gap shows the same color.
    Scaffold(
        // Only the top corners are rounded; the caller's modifier is applied last
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = cornerRadius,
                ),
            )
            .background(backgroundColor)
            .padding(top = topPadding())
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier),
        topBar = {
            if (isToolbarVisible) {
                // Zero elevation keeps the toolbar flat against a sheet of the same color.
                Toolbar(
                    title = title,
                    backgroundColor = backgroundColor,
                    elevation = 0.dp,
                    navigationIcon = navigationIcon,
                    actions = {
                        if (onClose != null) {
                            // onClose is smart-cast to non-null inside the check.
                            CloseToolbarActionIcon(onClose = onClose)
                        }
                    },
                )
            }
        },
        bottomBar = bottomBar,
        backgroundColor = backgroundColor,
        content = content,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun BottomSheetFullScreenDialogScaffoldPreview(
) {
    Theme {
        // With defaults this shows an empty-titled toolbar with no close icon, since onClose is
        // null.
        BottomSheetFullScreenDialogScaffold { padding ->

        }
    }
}
