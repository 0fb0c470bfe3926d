/*
 * Shows the open-source licenses screen inside the app theme. A toolbar with a title and back
 * arrow sits above OssView, which receives the contract state and event callback unchanged.
 */
package com.syverix.osslicenses.ui.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.osslicenses.R
import com.syverix.osslicenses.ui.OssLicensesContract
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * The screen holds no state of its own; each new State recomposes it, and user actions leave only
 * through push or onNavUp.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
internal fun OssLicensesListScreen(
    state: OssLicensesContract.State,
    push: (OssLicensesContract.Event) -> Unit,
    onNavUp: () -> Unit,
) {
    // Theme is the outermost wrapper, so the Scaffold, toolbar and OssView all draw inside what it
    // provides.
    Theme {
        // The back arrow calls only onNavUp and never push, so navigation stays outside the
        // contract's event stream.
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(R.string.oss_licenses_view),
                    navigationIcon = {
                        IconButton(
                            onClick = onNavUp,
                            content = {
                                Icon(
                                    imageVector = Icons.Default.ArrowBack,
                                    contentDescription = null,
                                )
                            },
                        )
                    },
                )
            },
            backgroundColor = MaterialTheme.colors.background,
        ) {
            // The list content and any events it raises are handled inside OssView.
            OssView(
                state = state,
                push = push,
            )
        }
    }
}
