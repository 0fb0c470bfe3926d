/*
 * Renders one screen for each OssLicensesContract.State: a loading view for Loading, the grouped
 * artifact list for Success and an error view for Failed. Only the Success branch gets push, so
 * user events can come only from the licenses list.
 */
package com.syverix.osslicenses.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.osslicenses.R
import com.syverix.osslicenses.ui.OssLicensesContract

@Composable
internal fun OssView(
    state: OssLicensesContract.State,
    push: (event: OssLicensesContract.Event) -> Unit
) {
    // Idle emits no UI, so the screen stays blank until the state changes.
    when (state) {
        is OssLicensesContract.State.Idle -> {
            // Do nothing
        }

        is OssLicensesContract.State.Loading -> {
            LoadingView(loadingTitle = stringResource(id = R.string.loading))
        }

        is OssLicensesContract.State.Success -> {
            OssLicensesView(
                groupedArtifacts = state.data,
                push = push
            )
        }

        is OssLicensesContract.State.Failed -> {
            // The heading comes from string resources, while the detail text comes from the Failed
            // state.
            ErrorView(
                errorString = stringResource(id = R.string.error),
                errorMessage = state.errorMessage,
            )
        }
    }
}
