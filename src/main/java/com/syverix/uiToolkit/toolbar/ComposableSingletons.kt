/*
 * Holds reusable composable lambdas for toolbar icons, the edit/done label, an empty default
 * actions slot and preview content. Each one is a property of a single object, so callers get the
 * same lambda instance every time instead of building a new one on each call. The preview lambdas
 * call the toolbar composables CloseToolBarActionIcon, EditIcon, ToolbarBackNavigationIcon and
 * Toolbar. The full toolbar preview fills its slots from the smaller icon and button lambdas
 * defined just before it.
 */
package com.syverix.uiToolkit.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.theme.skButton

internal object ComposableSingletons {

    // CloseToolbarActionIcon
    val closeActionIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.close),
            tint = MaterialTheme.colors.onPrimary
        )
    }

    /**
     * Previews the close action with a click handler that does nothing.
     */
    val closeToolbarActionIconPreviewContent: @Composable () -> Unit = {
        CloseToolBarActionIcon {}
    }

    // EditIcon
    val editDoneButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.done).uppercase(),
            style = MaterialTheme.typography.skButton
        )
    }

    val editIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = stringResource(R.string.edit),
            tint = MaterialTheme.colors.onPrimary
        )
    }

    /**
     * Stacks EditIcon in a Column with inEditMode false, then true, so one preview shows both the
     * idle and the editing state.
     */
    val editIconPreviewContent: @Composable BoxScope.() -> Unit = {
        Column {
            // The callback ignores its Boolean argument, so toggling in the preview has no effect.
            EditIcon(inEditMode = false, @ExcludeFromJacocoGeneratedReport { _: Boolean -> })
            EditIcon(inEditMode = true, @ExcludeFromJacocoGeneratedReport { _: Boolean -> })
        }
    }

    // ToolbarBackNavigationIcon
    val backNavigationIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = MaterialTheme.colors.onPrimary
        )
    }

    val toolbarBackNavigationIconPreviewContent: @Composable () -> Unit = {
        ToolbarBackNavigationIcon {}
    }

    // Toolbar: default for actions, shows nothing
    val toolbarDefaultActions: @Composable RowScope.() -> Unit = {}

    /**
     * The null contentDescription marks this icon as decorative, so accessibility services skip
     * it. closeActionIconContent, by contrast, is labelled.
     */
    val toolbarPreviewBackIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = MaterialTheme.colors.onPrimary
        )
    }

    /**
     * The empty onClick means the button only supplies its size and touch target around the back
     * icon.
     */
    val toolbarPreviewNavigationIcon: @Composable () -> Unit = {
        IconButton(onClick = @ExcludeFromJacocoGeneratedReport {}, content = toolbarPreviewBackIcon)
    }

    val toolbarPreviewCloseIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = MaterialTheme.colors.onPrimary
        )
    }

    val toolbarPreviewActions: @Composable RowScope.() -> Unit = {
        IconButton(onClick = @ExcludeFromJacocoGeneratedReport {}, content = toolbarPreviewCloseIcon)
    }

    /**
     * Shows a Toolbar with the fixed title "Title", a back button in the navigation slot and a
     * close button in the actions slot.
     */
    val toolbarPreviewContent: @Composable () -> Unit = @ExcludeFromJacocoGeneratedReport {
        Toolbar(
            title = "Title",
            navigationIcon = toolbarPreviewNavigationIcon,
            actions = toolbarPreviewActions
        )
    }
}
